// Stand-in for the Play services task completion source: completes once, with a value or an error.
package app.core;

public final class ResultSource<T> {
    private boolean complete;
    private T value;
    private Exception error;

    public synchronized boolean trySetResult(T result) {
        if (complete) {
            return false;
        }
        complete = true;
        value = result;
        return true;
    }

    public synchronized boolean trySetError(Exception e) {
        if (complete) {
            return false;
        }
        complete = true;
        error = e;
        return true;
    }

    public synchronized T getResult() {
        return value;
    }

    public synchronized Exception getError() {
        return error;
    }
}
