/*
 * Shows a loading overlay that moves a StepView through six text steps, one per second, and can
 * host the ad view of the LOAD_WEBSITE_POPUP slot in its container. After the first layout pass,
 * the task posted from init shows the popup and starts the timed advance. When the last step is
 * reached, the overlay dismisses itself a second later unless a popup is in place. popupShown and
 * skipNextShow are shared by showPopup, advanceStep and onAdReady, and they decide whether a late
 * ad still appears. Dismissal is a 200 ms collapse and fade handed to DismissAnimatorListener.
 */
package net.nc.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vividapplab.browser.plus.R;

import java.util.ArrayList;
import java.util.List;

import app.core.AdSlot;
import app.core.BaseApplication;
import app.core.DismissAnimatorListener;
import app.core.MainActivity2;
import app.core.ResourceStrings;
import app.core.ShowAnimatorListener;
import app.core.ViewUtils;

public class LoadingWebsiteLayout extends FrameLayout implements View.OnClickListener {
    public MainActivity2 application;
    public TextView stepTextView;
    public TextView titleView;
    public StepView stepView;
    public List<String> steps = new ArrayList<>();
    public ViewGroup container;
    public CloseListener closeListener;
    public ImageView closeIcon;
    /**
     * True once showPopup has put the slot's ad view in the container; it stays false when the
     * slot had no view.
     */
    public boolean popupShown;
    /**
     * Set when the steps finish without a popup, so that the next showPopup call, for example from
     * onAdReady during the closing delay, returns once without adding the ad.
     */
    public boolean skipNextShow = false;

    public LoadingWebsiteLayout(Context context) {
        this(context, null);
    }

    public LoadingWebsiteLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingWebsiteLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    public static boolean isPopupShown(LoadingWebsiteLayout layout) {
        return layout.popupShown;
    }

    public static ViewGroup getContainer(LoadingWebsiteLayout layout) {
        return layout.container;
    }

    public static CloseListener getCloseListener(LoadingWebsiteLayout layout) {
        return layout.closeListener;
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {

        application = (MainActivity2)BaseApplication.getInstance();

        LayoutInflater.from(context).inflate(R.layout.e3,this);

        titleView = findViewById(R.id.sa);
        stepView = findViewById(R.id.hr);
        container = findViewById(R.id.hb);
        closeIcon = findViewById(R.id.hu);
        // Starts invisible; callers reach it through getCloseIcon, and a tap on it dismisses the
        // overlay via onClick.
        closeIcon.setVisibility(View.INVISIBLE);
        closeIcon.setOnClickListener(this);
        stepTextView = findViewById(R.id.hs);

        steps.add(getStringRes(R.string.ib));
        steps.add(getStringRes(R.string.ic));
        steps.add(getStringRes(R.string.id));
        steps.add(getStringRes(R.string.ie));
        steps.add(getStringRes(R.string.loading_step_connect));
        steps.add(getStringRes(R.string.ig));
        // This count, six here, is what advanceStep compares against to detect the end.
        stepView.setStepsNumber(steps.size());
        stepTextView.setText(steps.get(0));
        titleView.setText(getStringRes(R.string.ih));

        post(()-> {
            // Posted so that the measured height is known; putting the pivot at the bottom edge
            // makes scaleOut collapse the overlay toward that edge.
            setPivotY(getMeasuredHeight());
            showPopup();
            advanceStep();
        });
    }

    public final void scaleOut() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator
                        .ofFloat(this, View.SCALE_Y, 1.0F, 0.0F),
                ObjectAnimator
                        .ofFloat(this, View.ALPHA, 1.0F, 0.0F));

        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(200);
        set.addListener(new DismissAnimatorListener(this));

        set.start();
    }

    public void showPopup()
    {
        // Returns at once while hidden, so a hidden overlay takes no ad view and leaves popupShown
        // as it was.
        if (!isLayoutVisible()) {
            return;
        }

        if (skipNextShow) {
            skipNextShow = false;
            return;
        }

        View v = AdSlot.LOAD_WEBSITE_POPUP.getView();
        popupShown = v != null;

        if (popupShown) {
            // The slot's one ad view may still sit in an earlier overlay; it moves here.
            ViewUtils.detachView(v);
            container.addView(v);
        }
        else {
            container.setPadding(0,0,0,0);
        }
    }

    public boolean isLayoutVisible()
    {
        return getVisibility() == VISIBLE;
    }

    public final String getStringRes(int id) {
        return ResourceStrings.getString(application, id);
    }

    // Moves to the next step every second; after the last one, dismisses unless a popup is shown
    public final void advanceStep() {
        // The chain of delayed calls ends here once the overlay is no longer visible.
        if (!isLayoutVisible()) {
            return;
        }

        int stepCount = steps.size();
        // Trace with six steps: when getCurrentStep returns 4, step 5 is shown and the next call
        // is scheduled; when it returns 5, step equals 6 and the finish branch runs instead.
        int step = stepView.getCurrentStep() + 1;
        if (step == stepCount) {
            StepView.StepState stepState = stepView.getState();
            stepState.animationDuration(300);
            stepState.commit();

            stepView.done(true);

            if (!popupShown) {
                skipNextShow = true;
                // With no ad shown, the overlay closes one second after the last step; with an ad
                // shown, it stays until the icon or a caller closes it.
                postDelayed(this::dismiss, 1000);
            }
            return;
        }
        stepView.go(step, true);
        stepTextView.setText(steps.get(step));
        if (step < stepCount) {
            postDelayed(this::advanceStep,1000);
        }
    }

    public void dismiss() {
        scaleOut();
    }

    public void setListener(CloseListener listener) {
        this.closeListener = listener;
    }

    public void showWithFade() {
        fadeIn();
    }

    public ImageView getCloseIcon() {
        return closeIcon;
    }

    public boolean isShowing() {
        return isLayoutVisible();
    }

    public void close() {
        dismiss();
    }

    /** The popup ad has loaded: it shows unless one is already in place. */
    public void onAdReady() {
        if (!popupShown) {
            showPopup();
        }
    }

    /** Back to the first step and its text. */
    public void startLoading() {
        // Only resets the indicator and text; the timed advance is scheduled only from init and
        // from advanceStep itself.
        stepView.go(0, false);
        stepTextView.setText(steps.get(0));
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    public interface CloseListener {
        void onClose(View v);
    }

    public final void fadeIn() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator
                        .ofFloat(this, View.ALPHA, 0.0F, 1.0F));
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(200);
        set.addListener(new ShowAnimatorListener(this));
        set.start();
    }
}
