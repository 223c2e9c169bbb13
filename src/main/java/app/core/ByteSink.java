package app.core;

/**
 * Receives bytes after a listener has been attached. Every operation may throw
 * SinkErrors.SinkException.
 */
public interface ByteSink {

    void attach(Listener listener) throws SinkErrors.SinkException;

    /**
     * Writes length bytes of array, starting at offset.
     */
    void write(byte[] array, int offset, int length) throws SinkErrors.SinkException;

    void close() throws SinkErrors.SinkException;
}
