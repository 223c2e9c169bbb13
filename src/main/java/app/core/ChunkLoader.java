/*
 * Loads one media chunk by copying every byte from its data reader into a single key-frame sample
 * on track 0 of the chunk output. load reopens the source at loadPosition, which grows as bytes
 * are read. When the reader reports end of input, load writes the sample metadata with the total
 * byte count and marks the chunk complete.
 */
package app.core;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;

import java.io.IOException;

public final class ChunkLoader extends MediaChunkBase {
   public final Format format;
   public boolean loadCompleted;
   public long loadPosition;
   public final int sampleTrack;

   public ChunkLoader(CountingDataSource source, DataRange range, Format trackFormat, int selectionReason, Object selectionData, long startTime, long endTime, long chunkIndex, int sampleTrack, Format format) {
      super(source, range, trackFormat, selectionReason, selectionData, startTime, endTime, C.TIME_UNSET, C.TIME_UNSET, chunkIndex);
      this.sampleTrack = sampleTrack;
      this.format = format;
   }

   @Override
   public void cancelLoad() {
   }

   @Override
   public boolean isLoadCompleted() {
      return this.loadCompleted;
   }

   @Override
   public void load() throws IOException, InterruptedException {
      DataRange range = this.dataRange.subrange(this.loadPosition);

      int bytes;
      try {
         long length = this.dataReader.open(range);
         long endPosition = length;
         // A length of -1 means unknown, so the end stays -1 and is not offset by loadPosition.
         if (length != -1L) {
            endPosition = length + this.loadPosition;
         }

         ReaderInput input = new ReaderInput(this.dataReader, this.loadPosition, endPosition);
         ChunkOutput output = this.getOutput();
         output.setSampleOffsetUs(0L);
         TrackSink trackSink = output.track(0, this.sampleTrack);
         trackSink.format(this.format);

         // Copy the whole input into a single sample until the end of input
         while (true) {
            bytes = trackSink.sampleData(input, Integer.MAX_VALUE, true);
            if (bytes == -1) {
               break;
            }

            this.loadPosition += bytes;
         }

         // The sample size is the total read from position 0. For example, two 2048-byte reads
         // give 4096.
         bytes = (int) this.loadPosition;
         trackSink.sampleMetadata(this.startTimeUs, C.BUFFER_FLAG_KEY_FRAME, bytes, 0, null);
      } finally {
         // The reader is closed even when reading throws, and loadCompleted then stays false.
         IoUtils.closeQuietly(this.dataReader);
      }

      this.loadCompleted = true;
   }
}
