/*
 * Implements HandlerWrapper by passing each call straight to one Android Handler and returning its
 * result. Messages obtained or sent here therefore belong to, and are handled on, that handler's
 * looper. No state is kept besides the handler.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class HandlerMessenger implements HandlerWrapper {

  public final Handler handler;

  public HandlerMessenger(Handler handler) {
    this.handler = handler;
  }

  @Override
  public Looper getLooper() {
    return handler.getLooper();
  }

  @Override
  public void removeMessages(int what) {
    handler.removeMessages(what);
  }

  @Override
  public Message obtainMessageWithObject(int what, Object obj) {
    return handler.obtainMessage(what, obj);
  }

  @Override
  public Message obtainMessageWithArgs(int what, int arg1, int arg2) {
    return handler.obtainMessage(what, arg1, arg2);
  }

  @Override
  public Message obtainMessageWithArgsAndObject(
      int what, int arg1, int arg2, Object obj) {
    return handler.obtainMessage(what, arg1, arg2, obj);
  }

  @Override
  public boolean sendEmptyMessage(int what) {
    return handler.sendEmptyMessage(what);
  }

  @Override
  public boolean sendEmptyMessageAtTime(int what, long when) {
    // As with Handler.sendEmptyMessageAtTime, the time is in the uptime-millis time base, and
    // false means the message was not queued.
    return handler.sendEmptyMessageAtTime(what, when);
  }

}
