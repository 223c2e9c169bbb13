/*
 * Adapts an InputStream to a StreamSource. Each read checks the okio Timeout, copies bytes from
 * the stream straight into the sink's writable segment, and then advances the segment limit and
 * the sink size.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

import okio.Timeout;

public final class InputStreamSource implements StreamSource {

    public final InputStream in;

    public final Timeout timeout;

    public InputStreamSource(Timeout timeout, InputStream in) {
        this.timeout = timeout;
        this.in = in;
    }

    @Override
    public long read(SegmentBuffer sink, long byteCount) throws IOException {
        if (byteCount < 0) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        } else if (byteCount == 0) {
            return 0;
        } else {
            try {
                timeout.throwIfReached();
                // Reads at most what fits in one 8192-byte segment, so one call can return fewer
                // bytes than byteCount.
                BufferSegment writableSegment = sink.writableSegment(1);
                // For example, with limit 8000 and byteCount 1000, at most 192 bytes are read.
                int maxToCopy = (int) Math.min(byteCount, BufferSegment.SIZE - writableSegment.limit);
                int bytesRead = this.in.read(writableSegment.data, writableSegment.limit, maxToCopy);
                // End of stream returns -1 and leaves the sink unchanged.
                if (bytesRead == -1) {
                    return -1;
                }
                writableSegment.limit += bytesRead;
                sink.size += bytesRead;
                return bytesRead;
            } catch (AssertionError e) {
                // Only AssertionErrors that StreamUtils classes as socket name errors become
                // IOExceptions; all others propagate.
                if (StreamUtils.isSocketNameError(e)) {
                    throw new IOException(e);
                }
                throw e;
            }
        }
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public void close() throws IOException {
        this.in.close();
    }

    @Override
    public String toString() {
        return "source(" + this.in + ")";
    }
}
