/*
 * Relays a click in the popup list to the popup's adapterView. It selects the position, fires that
 * view's own item-click listener if one is set, and then always dismisses the popup.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

public class ItemClickForwarder implements AdapterView.OnItemClickListener {
   public final DropdownSpinner.Popup menuOwner;
   public final DropdownSpinner menuParent;

   public ItemClickForwarder(DropdownSpinner.Popup menuOwner, DropdownSpinner menuParent) {
      this.menuOwner = menuOwner;
      this.menuParent = menuParent;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      this.menuOwner.adapterView.setSelection(position);
      if (this.menuOwner.adapterView.getOnItemClickListener() != null) {
         // Passes the adapter's id for the clicked position, not the id argument received here.
         this.menuOwner.adapterView.performItemClick(view, position, this.menuOwner.adapter.getItemId(position));
      }

      this.menuOwner.dismiss();
   }
}
