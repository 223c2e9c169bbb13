// Stand-in for a Play services API client connection and the callbacks object that holds it.
package app.core;

public interface ClientConnection {
    void disconnect();

    final class Callbacks {
        private final ClientConnection client;

        public Callbacks(ClientConnection client) {
            this.client = client;
        }

        public static ClientConnection getClient(Callbacks callbacks) {
            return callbacks.client;
        }
    }
}
