package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Names a view for a shared-element transition. */
public class TransitionHelper {

    public static void setTransitionName(View view, String name) {
        // A null view is ignored.
        if (view != null) {
            ViewCompat.setTransitionName(view, name);
        }
    }
}
