/*
 * Collects a log event's fields in a JSONObject through a fluent builder and serialises them as
 * UTF-8 JSON text.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** One client log event of the ad SDK; its bytes are its fields as JSON text. */
public final class ClientLogEvent {
    /**
     * Stored in the JSON as the constant's name, for example "ENABLED".
     */
    public enum Status {
        UNKNOWN, ENABLED, DISABLED
    }

    public final JSONObject fields;

    /**
     * Callers must go through newBuilder and build.
     */
    private ClientLogEvent(JSONObject fields) {
        this.fields = fields;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Gives the compact JSON text of every field set, encoded as UTF-8.
     */
    public byte[] toByteArray() {
        return fields.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final class Builder {
        private final JSONObject fields = new JSONObject();

        /**
         * Wraps JSONException in an unchecked exception that names the field, so the setters need
         * no throws clause. A null value removes the key rather than storing JSON null.
         */
        private Builder put(String name, Object value) {
            try {
                fields.put(name, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(name, e);
            }
            return this;
        }

        public Builder setPackageName(String packageName) {
            return put("package_name", packageName);
        }

        public Builder setDurationMs(long durationMs) {
            return put("duration_ms", durationMs);
        }

        /**
         * A null status throws NullPointerException here, because name() is called on it.
         */
        public Builder setStatus(Status status) {
            return put("status", status.name());
        }

        public Builder setStackTrace(String stackTrace) {
            return put("stack_trace", stackTrace);
        }

        public Builder setExceptionClass(String exceptionClass) {
            return put("exception_class", exceptionClass);
        }

        public Builder setErrorMessage(String errorMessage) {
            return put("error_message", errorMessage);
        }

        public Builder setMessage(String message) {
            return put("message", message);
        }

        /**
         * The event keeps the builder's own JSONObject rather than a copy, so setters called after
         * build also change the built event.
         */
        public ClientLogEvent build() {
            return new ClientLogEvent(fields);
        }
    }
}
