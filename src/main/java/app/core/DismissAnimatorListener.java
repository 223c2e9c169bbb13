package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import net.nc.view.LoadingWebsiteLayout;

/** When the loading overlay has scaled out: it is gone, its popup view is let go and its close listener told. */
public class DismissAnimatorListener extends AnimatorListenerAdapter {
    public final LoadingWebsiteLayout layout;

    public DismissAnimatorListener(LoadingWebsiteLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hidden first, so the close listener sees an overlay that is already gone.
        layout.setVisibility(View.GONE);
        // The container is emptied only when a popup was shown in it.
        if (LoadingWebsiteLayout.isPopupShown(layout)) {
            LoadingWebsiteLayout.getContainer(layout).removeAllViews();
        }
        if (LoadingWebsiteLayout.getCloseListener(layout) != null) {
            LoadingWebsiteLayout.getCloseListener(layout).onClose(layout);
        }
    }
}
