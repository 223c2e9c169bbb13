/*
 * Dialog that offers to unlock content by watching an ad, or to open a target activity instead.
 * Tapping the message view starts the unlock: if the ad slot is not ready, it is loaded, a
 * progress view is shown and a timeout message is scheduled on the app; if it is ready, it is
 * shown. Progress comes back through onEvent, which shows the ad, resets for a retry or dismisses
 * the dialog and runs the unlock callback. clickHandled keeps a second tap from starting another
 * attempt while one is running.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.vividapplab.browser.plus.R;

public class UnlockDialog extends Dialog implements View.OnClickListener{

    public ShimmerLayout shimmer;
    public TextView messageView;
    public LottieAnimationView animationView;
    public HistoryItem callback;
    /**
     * Set when an unlock attempt starts; show, the close button, setCallback and events 6 and 8
     * clear it so the user can tap again.
     */
    public boolean clickHandled = false;
    /**
     * Cast when the dialog is created, so the application instance must be a MainActivity2.
     */
    public MainActivity2 app = (MainActivity2)BaseApplication.getInstance();

    public UnlockDialog(Context context, int themeResId){
        super(context, themeResId);
        setContentView(R.layout.by);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Four fifths of the screen width; for example, 1080 px gives 864.
        params.width = DensityUtils.getScreenWidth(context) * 4 / 5;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);

        bindViews();
    }

    public final void bindViews() {
        View closeView = findViewById(R.id.c3);
        messageView = findViewById(R.id.c7);
        TextView titleView = findViewById(R.id.d5);
        TextView actionView = findViewById(R.id.c8);
        animationView = findViewById(R.id.hv);

        messageView.setText(StringResources.getString(app, R.string.lv));
        actionView.setText(StringResources.getString(app, R.string.lu));
        titleView.setText(StringResources.getString(BaseApplication.getInstance(), R.string.lw));

        messageView.setOnClickListener(this);
        actionView.setOnClickListener(this);

        shimmer = findViewById(R.id.pt);

        // Closing clears the guard and dismisses without running the callback.
        closeView.setOnClickListener(v -> {
            clickHandled = false;
            dismiss();
        });

    }


    /**
     * The callback runs only if one was set through setCallback.
     */
    public final void dismissWithCallback(){
        dismiss();
        if(callback != null){
            UnlockHelper.onUnlocked(callback);
        }
    }
    
    public final void startUnlock() {
        Analytics.logEvent(app, EventIds.CATEGORY_UNLOCK, EventIds.ACTION_DIALOG, EventIds.LABEL_UNLOCK_CLICK);

        AdSlot adSlot = AdSlot.UNLOCK_WEBSITE;
        // If the ad is not ready, it is requested and a message is posted to the app after 20
        // seconds; event 6 removes that message if the ad arrives first.
        if (!adSlot.isReady()){
            adSlot.load();
            findViewById(R.id.or).setVisibility(View.VISIBLE);
            app.sendEmptyDelayed(R.id.iu, 20000L);
        }else{
            adSlot.show();

            // After showing the ad, a second message is posted to the app after three seconds.
            app.sendEmptyDelayed(R.id.l2, 3000L);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Animation starts on attach and is cancelled on detach, so it runs only while the dialog
        // is on screen.
        LottieLoader.load(animationView, "unlock_video", true);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.c7){
            // Ignores repeat taps until the guard is cleared.
            if (!clickHandled){
                startUnlock();
                clickHandled = true;
            }
        }else if(v.getId() == R.id.c8){
            openTargetActivity();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation and the shimmer started in onAttachedToWindow and show.
        animationView.cancelAnimation();
        shimmer.stopShimmerAnimation();
    }

    @Override
    public void show() {
        // Each showing starts from the default text, with the progress view hidden and the guard
        // cleared.
        clickHandled = false;
        findViewById(R.id.or).setVisibility(View.INVISIBLE);
        messageView.setText(StringResources.getString(app, R.string.lv));
        shimmer.startShimmerAnimation();
        super.show();
        Analytics.logEvent(app, EventIds.CATEGORY_UNLOCK, EventIds.ACTION_DIALOG, EventIds.LABEL_DIALOG_SHOW);
    }

    public final void openTargetActivity() {
        Analytics.logEvent(app, EventIds.CATEGORY_UNLOCK, EventIds.ACTION_DIALOG, R.string.hi);
        Intent intent = new Intent(app, ActivityRoutes.getTargetActivity());
        // The new-task flag is added because the intent is started from the application context
        // rather than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityLauncher.launch(app, intent);
        dismiss();
    }

    public void onEvent(int event) {
        switch (event){
            // Event 6 cancels the pending timeout, hides the progress view and shows the ad, then
            // posts the same three-second message as startUnlock.
            case 6:
                app.removeMessages(R.id.iu);
                findViewById(R.id.or).setVisibility(View.INVISIBLE);
                AdSlot.UNLOCK_WEBSITE.show();
                app.sendEmptyDelayed(R.id.l2, 3000L);
                clickHandled = false;
                break;
            // Event 8 puts the dialog back into a retry state with different text and shows a
            // toast.
            case 8:
                clickHandled = false;
                findViewById(R.id.or).setVisibility(View.INVISIBLE);
                messageView.setText(StringResources.getString(app, R.string.lt));
                ToastUtils.show(app, StringResources.getString(app, R.string.lz));
                break;
            // Event 7 dismisses the dialog and runs the unlock callback; other event values do
            // nothing.
            case 7:
                dismissWithCallback();
                break;
        }
    }

    /**
     * The object passed in must be a HistoryItem, otherwise the cast throws ClassCastException.
     */
    public void setCallback(Object callback) {
        clickHandled = false;
        this.callback = (HistoryItem)callback;
    }
}
