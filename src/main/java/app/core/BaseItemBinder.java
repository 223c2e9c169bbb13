package app.core;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the ItemCreators; a subclass overrides createViewHolder/bindViewHolder or their
 * on-named forms. A row takes the grid's whole width unless the subclass says otherwise.
 */
public abstract class BaseItemBinder implements ItemCreator {
    /**
     * Cast when the binder is built, so the Application must be a MainActivity2 or creating any
     * binder throws ClassCastException.
     */
    public MainActivity2 application = (MainActivity2) BaseApplication.getInstance();

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int type) {
        return onCreateViewHolder(parent, type);
    }

    /**
     * A subclass that overrides neither this nor createViewHolder fails on the first row.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        throw new UnsupportedOperationException("no view holder for type " + type);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ItemModel model) {
        onBindViewHolder(holder, model);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, ItemModel model) {
    }

    @Override
    public int getSpanSize(int spanCount) {
        return spanCount;
    }

    /** Sends a row's message on the app bus. */
    public void postMessage(View view, Message message) {
        BaseApplication.getInstance().sendMessage(message);
    }
}
