package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {

    /**
     * Replaces the current view with a new view at the same position in its parent.
     *
     * @param currentView the view to replace
     * @param newView     the new view to display in its place
     * @return true if succeed in replace else false
     */
    public static boolean replaceView(View currentView,
                                      View newView) {

        // Replacing a view with itself is refused; a parent that is not a ViewGroup would make the
        // cast throw ClassCastException.
        if (currentView.equals(newView)) {
            return false;
        }

        final ViewParent parent = currentView.getParent();
        if (parent == null) {
            return false;
        }

        final ViewGroup parentGroup = (ViewGroup) parent;
        final ViewGroup.LayoutParams params = currentView.getLayoutParams();
        // The index and layout params are read before removal, so the new view takes the same slot
        // and sizing.
        final int currentViewIndex = parentGroup.indexOfChild(currentView);

        parentGroup.removeView(currentView);
        // addView throws IllegalStateException if newView already has a parent.
        parentGroup.addView(newView, currentViewIndex, params);

        return true;
    }

    /**
     * Detach the view from parent if it has one.
     *
     * @param view the view to detach from parent
     * @return true if succeed in detach else false
     */
    public static boolean detachView(View view) {
        // A null or already detached view returns false without changing anything.
        if (view == null) {
            return false;
        }

        final ViewParent parent = view.getParent();
        if (parent == null) {
            return false;
        }

        final ViewGroup parentGroup = (ViewGroup) parent;
        parentGroup.removeView(view);

        return true;
    }

}
