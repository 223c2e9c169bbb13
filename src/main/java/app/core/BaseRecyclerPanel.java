package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * A panel built in code: it inflates its content layout into itself, listens on the app bus while
 * attached and has its own timer messages (scheduleMessage); both reach handleMessage. setState
 * and notifyEvent hand a state to the subclass's state hook.
 */
public class BaseRecyclerPanel<A extends BaseApplication> extends FrameLayout {
    /**
     * app and host are the same Application instance.
     */
    public A app;
    public A host;
    public Context context;
    /**
     * Runs on the main looper. Returning true marks the timer message as handled.
     */
    public final Handler timer = new Handler(Looper.getMainLooper(), message -> {
        handleMessage(message);
        return true;
    });
    public final MessageListener listener = this::handleMessage;

    @SuppressWarnings("unchecked")
    public BaseRecyclerPanel(Context context) {
        super(context);
        this.context = context;
        this.app = (A) BaseApplication.getInstance();
        this.host = this.app;
    }

    public void setContentLayout(int layoutId) {
        inflateLayout(layoutId);
    }

    /**
     * Attaches the inflated root to this panel, so each call adds another child.
     */
    public void inflateLayout(int layoutId) {
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        app.addListener(listener);
    }

    /**
     * Pending timer messages are dropped on detach. Messages scheduled before a later reattach are
     * lost.
     */
    @Override
    protected void onDetachedFromWindow() {
        app.removeListener(listener);
        timer.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public void handleMessage(Message message) {
    }

    public void scheduleMessage(int what, long delayMillis) {
        timer.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void cancelMessage(int what) {
        timer.removeMessages(what);
    }

    public void sendMessage(Message message) {
        app.sendMessage(message);
    }

    /** Delivers a message with this id to the panel at once. */
    public void setSelectedItem(int what) {
        Message message = Message.obtain();
        message.what = what;
        handleMessage(message);
    }

    /**
     * Calls the three hooks in this order with the same value.
     */
    public void setState(int state) {
        onLoadStateChanged(state);
        onTabChanged(state);
        updateCountdown(state);
    }

    public void notifyEvent(int event) {
        setState(event);
    }

    public void onLoadStateChanged(int state) {
    }

    public void onTabChanged(int tab) {
    }

    public void updateCountdown(int state) {
    }
}
