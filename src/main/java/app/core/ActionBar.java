/*
 * Defines an abstract action bar contract. Subclasses must supply action-mode startup, height,
 * themed context, configuration handling, display toggles, title and key shortcuts. The optional
 * hooks for menu keys, hide-on-scroll, title truncation, menu invalidation and action-view
 * collapse do nothing by default, and those that return a boolean return false. Nested types carry
 * per-child layout gravity, a menu visibility callback and a deprecated tab shape.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.R;
import androidx.appcompat.view.ActionMode;

public abstract class ActionBar {
    public abstract ActionMode startActionMode(ActionMode.Callback callback);

    public abstract int getHeight();

    public abstract Context getThemedContext();

    public abstract void onConfigChanged(Configuration config);

    public abstract void setDisplayHomeAsUp(boolean enabled);

    public abstract void setDisplayShowTitle(boolean enabled);

    public abstract void setDisplayUseLogo(boolean enabled);

    public abstract void setTitle(CharSequence title);

    /**
     * By default the menu key is reported as not handled; subclasses override this to consume it.
     */
    public boolean onMenuKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    public boolean isHideOnContentScrollEnabled() {
        return false;
    }

    public abstract boolean isShowing();

    public boolean isTitleTruncated() {
        return false;
    }

    public void invalidateOptionsMenu(){}

    public boolean collapseActionView() {
        return false;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * Stays NO_GRAVITY unless a constructor sets it, so the ViewGroup.LayoutParams copy
         * constructor leaves it unset.
         */
        public int gravity = Gravity.NO_GRAVITY;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Reads android:layout_gravity through the appcompat ActionBarLayout styleable. The
            // TypedArray is recycled right after because Android pools these arrays.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ActionBarLayout);
            this.gravity = array.getInt(R.styleable.ActionBarLayout_android_layout_gravity, Gravity.NO_GRAVITY);
            array.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
            // Size-only params default to start-aligned and vertically centred rather than
            // NO_GRAVITY.
            this.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }

        public LayoutParams(ActionBar.LayoutParams source) {
            super(source);
            this.gravity = source.gravity;
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public interface OnMenuVisibilityListener {
        void onMenuVisibilityChanged(boolean isVisible);
    }

    @Deprecated
    public abstract static class Tab {
        public abstract CharSequence getContentDescription();
        public abstract View getCustomView();
        public abstract Drawable getIcon();
        public abstract CharSequence getText();
        public abstract void select();
    }
}
