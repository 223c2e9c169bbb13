// Stand-in for the Play services callback of a batch of connections: the messages when all
// succeeded, or the error with every result.
package app.core;

public interface OutcomeCallback<T> {
    void onResult(T result);

    void onError(ErrorResult error);
}
