package app.core;

import com.google.android.exoplayer2.Format;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives the samples of one track: its format, the sample bytes, then each sample's time, flags
 * and size; times are moved by the sample offset.
 */
public final class TrackSink {
    public Format format;
    public long sampleOffsetUs;
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();
    public final List<long[]> samples = new ArrayList<>();

    public void format(Format format) {
        this.format = format;
    }

    /**
     * Appends up to length bytes read from input; returns how many, or -1 at the end of input when
     * that is allowed.
     */
    public int sampleData(ReaderInput input, int length, boolean allowEndOfInput) throws IOException {
        // At most 4096 bytes per call, so a caller wanting length bytes calls again until they are
        // read.
        byte[] buffer = new byte[Math.min(length, 4096)];
        int read = input.read(buffer, 0, buffer.length);
        if (read == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            // End of input where it is not allowed fails instead of returning -1.
            throw new java.io.EOFException();
        }
        data.write(buffer, 0, read);
        return read;
    }

    /** Records one sample: {time with offset, flags, size, offset from the end of the data}. */
    public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
        // The time is shifted by sampleOffsetUs; offset 1000 and timeUs 5000 stores 6000.
        samples.add(new long[] {timeUs + sampleOffsetUs, flags, size, offset});
    }
}
