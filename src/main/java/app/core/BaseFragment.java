package app.core;

import android.content.Context;
import android.os.Message;

import androidx.fragment.app.Fragment;

/**
 * Base of the screens hosted in R.id.i0. The Application (app), the host Activity and the context
 * are set on attach, before onCreate; while attached the fragment listens on the app bus: each
 * message reaches handleMessage, then onTick with its id.
 */
public class BaseFragment<A extends BaseApplication> extends Fragment {
    /**
     * Set in onAttach and left in place after onDetach. The cast there is unchecked, so A must
     * match the running Application's class or using app as A throws ClassCastException.
     */
    public A app;
    public HostActivity containerActivity;
    public Context context;
    /**
     * Every bus message goes to handleMessage first, then its what goes to onTick.
     */
    public final MessageListener listener = message -> {
        handleMessage(message);
        onTick(message.what);
    };

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.app = (A) BaseApplication.getInstance();
        // Stays null when the host Activity is not a HostActivity.
        if (getActivity() instanceof HostActivity) {
            this.containerActivity = (HostActivity) getActivity();
        }
        // Registered only after app is set, because the listener may call into it.
        this.app.addListener(listener);
    }

    @Override
    public void onDetach() {
        // Unregisters before super.onDetach so no bus message reaches a detached fragment.
        app.removeListener(listener);
        super.onDetach();
    }

    /** Shown again (0) or hidden (1) under another fragment. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onLoadState(hidden ? 1 : 0);
    }

    public void handleMessage(Message message) {
    }

    public void onTick(int what) {
    }

    public void onLoadState(int state) {
    }

    /** Returns true when the fragment took the Back press. */
    public boolean onBackPressed() {
        return false;
    }

    public void sendMessage(Message message) {
        app.sendMessage(message);
    }

    public void sendDelayed(Message message, long delayMillis) {
        app.sendDelayed(message, delayMillis);
    }

    public void sendEmptyDelayed(int what, long delayMillis) {
        app.sendEmptyDelayed(what, delayMillis);
    }

    /**
     * Same as sendEmptyDelayed.
     */
    public void sendEmptyMessageDelayed(int what, long delayMillis) {
        sendEmptyDelayed(what, delayMillis);
    }

    public void removeMessages(int what) {
        app.removeMessages(what);
    }
}
