package app.core;

import android.os.Looper;
import android.os.Message;

/** The Handler calls the ad SDK makes, so a clock can hand out its own handlers. */
public interface HandlerWrapper {
    /**
     * Each method matches a Handler call, so an implementation can pass it straight to a real
     * Handler.
     */
    Looper getLooper();

    void removeMessages(int what);

    Message obtainMessageWithObject(int what, Object obj);

    Message obtainMessageWithArgs(int what, int arg1, int arg2);

    Message obtainMessageWithArgsAndObject(int what, int arg1, int arg2, Object obj);

    boolean sendEmptyMessage(int what);

    boolean sendEmptyMessageAtTime(int what, long when);
}
