package app.core;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Holds the toast now showing and the style set for toast messages; an unset color is -0x1000001,
 * an unset size, gravity or offset is -1.
 */
public final class ToastKit {

    /** Something whose work can be called off. */
    public interface Cancellable {
        void cancel();
    }

    public static Toast toast;
    public static TextView messageView;
    /**
     * Sentinel for an unset color; any real color differs from it.
     */
    public static int messageColor = -0x1000001;
    /**
     * Sentinel -1 means unset for size, gravity and both offsets.
     */
    public static int messageSize = -1;
    public static int gravity = -1;
    public static int xOffset = -1;
    public static int yOffset = -1;

    private ToastKit() {
    }

    /** Cancels the toast now showing, if any. */
    public static void cancel() {
        // Only a toast stored through setToast is reached; with none, nothing happens.
        if (toast != null) {
            toast.cancel();
        }
    }

    public static Toast getToast() {
        return toast;
    }

    public static void setToast(Toast toast) {
        ToastKit.toast = toast;
    }

    public static void setMessageView(TextView messageView) {
        ToastKit.messageView = messageView;
    }

    public static int getMessageColor() {
        return messageColor;
    }

    public static int getMessageSize() {
        return messageSize;
    }

    public static int getGravity() {
        return gravity;
    }

    public static int getXOffset() {
        return xOffset;
    }

    public static int getYOffset() {
        return yOffset;
    }

    /** Makes toasts whose view is a text view with the id android.R.id.message. */
    public static final class ToastFactory {

        private ToastFactory() {
        }

        /**
         * The id android.R.id.message lets code that looks up a toast's message view find this
         * text view.
         */
        public static Toast makeToast(Context context, CharSequence text, int duration) {
            TextView view = new TextView(context);
            view.setId(android.R.id.message);
            view.setText(text);
            Toast toast = new Toast(context);
            toast.setView(view);
            // Expects a Toast duration such as Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
            toast.setDuration(duration);
            return toast;
        }
    }
}
