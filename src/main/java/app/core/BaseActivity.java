package app.core;

import android.os.Bundle;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain Activity base of the app's own screens (AppInstallActivity, ChargingScreenActivity): holds the
 * Application as app, listens on the app bus from onCreate to onDestroy (each message reaches
 * handleMessage, which hands it to onMessage) and sends its messages through the same bus.
 */
public class BaseActivity extends AppCompatActivity {
    public BaseApplication app;
    public final MessageListener listener = this::handleMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // app is set before super.onCreate so that code run during it can already use it.
        app = BaseApplication.getInstance();
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and removed in onDestroy before super. Every Activity
        // gets its own listener.
        app.addListener(listener);
    }

    @Override
    protected void onDestroy() {
        app.removeListener(listener);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The hook runs after super.onResume.
        onActivityResume();
    }

    @Override
    protected void onPause() {
        // The hook runs before super.onPause, the reverse of onResume.
        onActivityPause();
        super.onPause();
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void handleMessage(Message message) {
        onMessage(message);
    }

    public void onMessage(Message message) {
    }

    public void sendMessage(int what) {
        // Messages go to the app-wide bus, so every registered listener sees them, not just this
        // screen.
        app.sendEmpty(what);
    }

    public void sendMessage(Message message) {
        app.sendMessage(message);
    }

    public void sendMessageDelayed(int what, long delayMillis) {
        app.sendEmptyDelayed(what, delayMillis);
    }

    public void removeMessages(int what) {
        app.removeMessages(what);
    }
}
