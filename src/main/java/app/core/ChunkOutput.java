package app.core;

/** The track sinks a chunk writes to, one per track type; other types go to a sink not kept. */
public final class ChunkOutput {
    public final int[] trackTypes;
    public final TrackSink[] sinks;

    public ChunkOutput(int[] trackTypes, TrackSink[] sinks) {
        this.trackTypes = trackTypes;
        this.sinks = sinks;
    }

    public void setSampleOffsetUs(long sampleOffsetUs) {
        for (TrackSink sink : sinks) {
            sink.sampleOffsetUs = sampleOffsetUs;
        }
    }

    public TrackSink track(int id, int type) {
        // The first matching type wins; the id plays no part.
        for (int i = 0; i < trackTypes.length; i++) {
            if (trackTypes[i] == type) {
                return sinks[i];
            }
        }
        // A fresh sink on each call that is not kept, so setSampleOffsetUs never reaches it.
        return new TrackSink();
    }
}
