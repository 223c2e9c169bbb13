package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity base of ClauseActivity and GiftAnimationActivity: the Application as application, the
 * Activity as context, the app bus's messages in handleMessage while created, and onPageHidden when
 * the screen leaves the foreground.
 */
public class BaseActivity2 extends AppCompatActivity {
    public BaseApplication application;
    public Context context;
    public final MessageListener listener = this::handleMessage;

    /** The screen that Back and picture-in-picture return to. */
    public static Class<? extends Activity> getHomeActivity() {
        return ActivityClasses.getMainActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, as in BaseActivity.
        application = BaseApplication.getInstance();
        context = this;
        super.onCreate(savedInstanceState);
        application.addListener(listener);
    }

    @Override
    protected void onDestroy() {
        application.removeListener(listener);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Unlike BaseActivity, the hook runs after super.onPause.
        super.onPause();
        onPageHidden();
    }

    public void onPageHidden() {
    }

    /**
     * Empty by default; subclasses override it to act on bus messages.
     */
    public void handleMessage(Message message) {
    }
}
