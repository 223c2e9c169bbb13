/*
 * A Runnable that calls cancel on the handle it was given, once per run.
 */
package app.core;

/**
 * 执行时取消目标对象的Runnable
 */
public class CancelTask implements Runnable {
    public final ToastKit.Cancellable future;

    public CancelTask(ToastKit.Cancellable future) {
        this.future = future;
    }

    @Override
    public void run() {
        future.cancel();//取消目标
    }
}
