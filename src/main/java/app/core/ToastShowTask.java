/*
 * Shows a toast for a message and duration, styled from ToastKit's shared settings: each run
 * cancels via ToastKit, builds and stores a new toast, styles its message view, stores that view
 * and shows the toast.
 */
package app.core;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

public final class ToastShowTask implements Runnable {

    @SuppressLint("ShowToast")
    @Override
    public void run() {
        // This runs before setToast, so cancel() is called while the earlier toast, not the new
        // one, is still the stored one.
        ToastKit.cancel();
        ToastKit.setToast(ToastKit.ToastFactory.makeToast(Utils.getApp(), message, duration));
        TextView tvMessage = ToastKit.getToast().getView().findViewById(android.R.id.message);
        // -0x1000001 marks an unset color
        if (ToastKit.getMessageColor() != -0x1000001) {
            tvMessage.setTextColor(ToastKit.getMessageColor());
        }
        if (ToastKit.getMessageSize() != -1) {
            tvMessage.setTextSize(ToastKit.getMessageSize());
        }
        // setGravity is called when any one of the three values differs from -1, and all three are
        // passed as they are, so gravity -1 with x offset 20 still calls setGravity(-1, 20, -1).
        if (ToastKit.getGravity() != -1 ||
                ToastKit.getXOffset() != -1 ||
                ToastKit.getYOffset() != -1) {
            ToastKit.getToast()
                    .setGravity(
                            ToastKit.getGravity(),
                            ToastKit.getXOffset(),
                            ToastKit.getYOffset()
                    );
        }
        ToastKit.setMessageView(tvMessage);
        ToastKit.getToast().show();
    }

    public final CharSequence message;
    public final int duration;

    public ToastShowTask(CharSequence message, int duration) {
        this.message = message;
        this.duration = duration;
    }
}
