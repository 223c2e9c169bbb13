package app.core;

import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;

/**
 * Timeline with a single period at time 0 that exposes the same segment list for every
 * non-negative time.
 */
public final class SegmentIndex implements SegmentTimeline {

  public final List<TextCue> segments;

  public SegmentIndex(List<TextCue> segments) {
    this.segments = Collections.unmodifiableList(segments);
  }

  @Override
  public int getPeriodCount() {
    return 1;
  }

  @Override
  public int getIndexAt(long timeMs) {
    // The index of the next event after the time: the one event, at 0, is next only for negative
    // times; from 0 on there is none (-1).
    return timeMs < 0 ? 0 : -1;
  }

  @Override
  public long getTimeUs(int periodIndex) {
    // Only period 0 exists.
    Assertions.checkArgument(periodIndex == 0);
    return 0;
  }

  @Override
  public List<TextCue> getSegments(long timeMs) {
    if (timeMs >= 0) {
      return this.segments;
    }
    return Collections.emptyList();
  }
}
