package app.core;

import android.os.Bundle;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity base of the video player: holds the Application as host, listens on the app bus while the
 * screen is shown (onStart to onStop) and calls onResumed on every resume.
 */
public class PlayerBaseActivity<A extends BaseApplication> extends AppCompatActivity {
    public A host;
    public final MessageListener listener = this::handleMessage;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that code run from within it already finds host.
        host = (A) BaseApplication.getInstance();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop, so bus messages arrive only while the screen is started.
        host.addListener(listener);
    }

    @Override
    protected void onStop() {
        host.removeListener(listener);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumed();
    }

    /**
     * Hook for subclasses; runs after every super.onResume.
     */
    public void onResumed() {
    }

    public void handleMessage(Message msg) {
    }

    public void sendDelayed(Message msg, long delayMillis) {
        host.sendDelayed(msg, delayMillis);
    }
}
