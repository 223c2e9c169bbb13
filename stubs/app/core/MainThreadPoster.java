// Stand-in for the Play services helper that posts a client's work to the main thread; it holds
// the callbacks of the client it works for.
package app.core;

public final class MainThreadPoster {
    public final ClientConnection.Callbacks callback;

    public MainThreadPoster(ClientConnection.Callbacks callback) {
        this.callback = callback;
    }
}
