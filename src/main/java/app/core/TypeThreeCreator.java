/*
 * Builds and binds a one-column grid cell for a site: a centered, single-line TextView with a
 * fixed top icon, filled from the row's SiteInfo. Taps and long presses do nothing locally; send
 * turns them into Messages on the Application's bus, so whoever handles R.id.kw and R.id.jm acts
 * on the site.
 */
package app.core;

import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vividapplab.browser.plus.R;

/**
 * A site cell of the grid (one column): its icon and name. A tap opens the site (R.id.kw), a long
 * press asks to open it (R.id.jm).
 */
public class TypeThreeCreator extends BaseItemBinder {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int type) {
        TextView cell = new TextView(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setSingleLine(true);
        cell.setTextSize(12);
        cell.setTextColor(parent.getResources().getColor(R.color.bs));
        cell.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.jt, 0, 0);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to carry
        // the TextView.
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ItemModel model) {
        // Any row sent to this binder must carry a SiteInfo, or the cast throws
        // ClassCastException.
        SiteInfo site = (SiteInfo) model.getData();
        TextView cell = (TextView) holder.itemView;
        cell.setText(site.getName());
        // Listeners are set again on each bind, so a recycled cell reports the site it shows now,
        // not an earlier one.
        cell.setOnClickListener(v -> send(R.id.kw, site.getUrl()));
        cell.setOnLongClickListener(v -> {
            send(R.id.jm, site);
            return true;
        });
    }

    @Override
    public int getSpanSize(int spanCount) {
        return 1;
    }

    public final void send(int what, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        BaseApplication.getInstance().sendMessage(message);
    }
}
