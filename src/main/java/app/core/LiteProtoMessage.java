package app.core;

/** A lite proto message; its Method constants are the MessageTypes.Operation values. */
public interface LiteProtoMessage {
    /**
     * Declares nothing of its own; it only inherits the constants.
     */
    final class Method extends MessageTypes.Operation {
    }
}
