package app.core;

import java.util.List;

/** Subtitle cues over time: the event times, and the cues to show at a time. */
public interface SegmentTimeline {
    int getPeriodCount();

    int getIndexAt(long timeMs);

    /**
     * Event times are in microseconds, while the lookups take milliseconds.
     */
    long getTimeUs(int periodIndex);

    List<TextCue> getSegments(long timeMs);
}
