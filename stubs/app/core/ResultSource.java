// Stand-in for the Play services task completion source: only its failure path is called here, and it
// completes once.
package app.core;

public final class ResultSource<T> {
    private boolean complete;
    private Exception error;

    public synchronized boolean trySetError(Exception e) {
        if (complete) {
            return false;
        }
        complete = true;
        error = e;
        return true;
    }

    public synchronized Exception getError() {
        return error;
    }
}
