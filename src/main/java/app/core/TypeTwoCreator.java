/*
 * Hosts an ad's own view in a full-width FrameLayout row. Binding moves the AdItem's single view
 * into whichever frame now shows the row, so the ad keeps one view across scrolling.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** An ad row (AdItem): the ad's view across the whole width. */
public class TypeTwoCreator extends BaseItemBinder {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int type) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(frame) {
        };
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ItemModel model) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        View view = ((AdItem) model.getData()).getView();
        // A view can have only one parent, so an ad view still held by another recycled frame is
        // detached first. If it already sits in this frame, nothing is redone.
        if (view.getParent() != frame) {
            frame.removeAllViews();
            ViewUtils.detachView(view);
            frame.addView(view);
        }
    }
}
