/*
 * Adapts the base binder's ItemModel binding to a ListEntry signature for subclasses, and posts
 * row messages from a view; dispatchAction builds a pooled Message holding only the what code.
 */
package app.core;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A BaseItemBinder whose rows are ListEntries and whose row messages go on the app bus. */
public abstract class ItemViewBinder extends BaseItemBinder implements ItemDelegate {
    public MainActivity2 app = application;

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, ListEntry entry);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, ItemModel model) {
        // Throws ClassCastException unless the model also implements ListEntry.
        bindViewHolder(holder, (ListEntry) model);
    }

    public void dispatch(View view, Message message) {
        postMessage(view, message);
    }

    public void dispatchAction(View view, int what) {
        Message message = Message.obtain();
        message.what = what;
        postMessage(view, message);
    }
}
