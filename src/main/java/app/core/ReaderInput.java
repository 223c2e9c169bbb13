package app.core;

import java.io.IOException;
import java.io.InterruptedIOException;

/** Reads an opened data source from a position, up to its length (-1 when unknown). */
public final class ReaderInput {
    public final DataSource source;
    public final long length;
    public long position;

    public ReaderInput(DataSource source, long position, long length) {
        this.source = source;
        this.position = position;
        this.length = length;
    }

    /** Reads up to readLength bytes; -1 at the end of the input. */
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // Thread.interrupted clears the flag while it turns it into InterruptedIOException.
        if (Thread.interrupted()) {
            throw new InterruptedIOException();
        }
        int read = source.read(buffer, offset, readLength);
        // Only bytes actually read move position; at the end (-1) it stays put.
        if (read != -1) {
            position += read;
        }
        return read;
    }
}
