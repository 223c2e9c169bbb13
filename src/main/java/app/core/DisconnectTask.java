package app.core;

public final class DisconnectTask implements Runnable {

    public final MainThreadPoster connection;

    public DisconnectTask(MainThreadPoster connection) {
        this.connection = connection;
    }

    /**
     * Disconnects the client looked up from the callback of the {@link MainThreadPoster} it was constructed with.
     */
    @Override
    public final void run() {
        // Runs the disconnect for the client mapped to this poster's callback.
        ClientConnection.Callbacks.getClient(connection.callback).disconnect();
    }
}
