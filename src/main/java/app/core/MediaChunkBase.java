package app.core;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

/**
 * A chunk of media to load from a range of a data source, covering startTimeUs to endTimeUs, into
 * the output given by init.
 */
public abstract class MediaChunkBase {
    public final CountingDataSource dataReader;
    public final DataRange dataRange;
    public final Format trackFormat;
    public final int selectionReason;
    public final Object selectionData;
    /**
     * startTimeUs and endTimeUs give the chunk's full span; the clipped times give the part that
     * is played.
     */
    public final long startTimeUs;
    public final long endTimeUs;
    public final long clippedStartTimeUs;
    public final long clippedEndTimeUs;
    public final long chunkIndex;
    /**
     * Null until init; load writes into it, so init must come first.
     */
    public ChunkOutput output;

    public MediaChunkBase(CountingDataSource dataReader, DataRange dataRange, Format trackFormat, int selectionReason,
            Object selectionData, long startTimeUs, long endTimeUs, long clippedStartTimeUs, long clippedEndTimeUs,
            long chunkIndex) {
        this.dataReader = dataReader;
        this.dataRange = dataRange;
        this.trackFormat = trackFormat;
        this.selectionReason = selectionReason;
        this.selectionData = selectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.clippedStartTimeUs = clippedStartTimeUs;
        this.clippedEndTimeUs = clippedEndTimeUs;
        this.chunkIndex = chunkIndex;
    }

    /** Gives the output the chunk loads into; called before load. */
    public void init(ChunkOutput output) {
        this.output = output;
    }

    public final ChunkOutput getOutput() {
        return output;
    }

    /** The bytes loaded so far. */
    public final long bytesLoaded() {
        return dataReader.getBytesRead();
    }

    public abstract void cancelLoad();

    public abstract boolean isLoadCompleted();

    /**
     * Expected to stop once cancelLoad has been called, with isLoadCompleted reporting whether it
     * got to the end.
     */
    public abstract void load() throws IOException, InterruptedException;
}
