package app.core;

import android.view.View;

/** An ad row of the home list: the ad's view, once it is ready; a placeholder holds the row's place before the ad loads. */
public class AdItem implements PagePanel {
    public View view;
    /**
     * Stored only; the list that rebinds the row reads it.
     */
    public boolean dirty;
    public boolean ready;
    /**
     * A placeholder keeps the row's position so the list does not shift when the ad arrives.
     */
    public boolean placeholder;

    public AdItem() {
    }

    /**
     * A row built with its view still starts not ready; callers set ready themselves.
     */
    public AdItem(View view) {
        this.view = view;
    }

    @Override
    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    @Override
    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(boolean placeholder) {
        this.placeholder = placeholder;
    }
}
