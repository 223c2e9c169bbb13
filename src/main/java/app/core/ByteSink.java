package app.core;

import java.io.IOException;

/**
 * Receives bytes after a listener has been attached. Every operation may throw
 * IOException.
 */
public interface ByteSink {

    void attach(DataRange dataRange) throws IOException;

    /**
     * Writes length bytes of array, starting at offset.
     */
    void write(byte[] array, int offset, int length) throws IOException;

    void close() throws IOException;
}
