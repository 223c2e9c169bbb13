package app.core;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.Spinner;

/** A spinner whose choices show in a dropdown Popup. */
public class DropdownSpinner extends Spinner {

    public DropdownSpinner(Context context) {
        // MODE_DROPDOWN shows the choices as a list under the spinner, not as a dialog.
        super(context, MODE_DROPDOWN);
    }

    /** The dropdown list: a click selects the item in the spinner and closes the popup. */
    public static class Popup extends ListPopupWindow {
        public final AdapterView<?> adapterView;
        public ListAdapter adapter;

        public Popup(Context context, DropdownSpinner spinner) {
            super(context);
            this.adapterView = spinner;
            setAnchorView(spinner);
            // Modal: the popup takes focus and a touch outside it closes it.
            setModal(true);
            setOnItemClickListener(new ItemClickForwarder(this, spinner));
        }

        @Override
        public void setAdapter(ListAdapter adapter) {
            super.setAdapter(adapter);
            // Kept here as well as handed to the list.
            this.adapter = adapter;
        }
    }
}
