package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A data source that reads over HTTP. */
public interface HttpSource extends DataSource {

    /** Makes HTTP sources that send its default request headers. */
    abstract class Factory implements DataSource.Factory {
        /**
         * One headers object is shared by every source this factory makes.
         */
        public final RequestHeaders defaultRequestHeaders = new RequestHeaders();

        /**
         * Final, so every source gets the factory's headers; subclasses only vary
         * createConnection.
         */
        @Override
        public final HttpSource createDataSource() {
            return createConnection(defaultRequestHeaders);
        }

        public RequestHeaders getDefaultRequestHeaders() {
            return defaultRequestHeaders;
        }

        public abstract HttpSource createConnection(RequestHeaders requestHeaders);
    }

    /** Request headers, safe to change while sources read a snapshot of them. */
    final class RequestHeaders {
        private final Map<String, String> headers = new HashMap<>();

        public synchronized void set(String name, String value) {
            // Setting a name that is already present replaces its value.
            headers.put(name, value);
        }

        public synchronized Map<String, String> getSnapshot() {
            // A copy, so later set calls do not reach a source that already took it, and the
            // source cannot change it.
            return Collections.unmodifiableMap(new HashMap<>(headers));
        }
    }
}
