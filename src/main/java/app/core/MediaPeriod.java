/*
 * Contract for a media period that is prepared from a Uri, exposes its track groups, and creates
 * sample streams for a track entry. Loading, seeking and discarding also work per entry. Results
 * of createSampleStream-style work go to a Callback. Registered Listeners receive onPrepared and
 * onStopped with an entry and a time in milliseconds. Factory builds a period from a source
 * factory, load policy and parser provider.
 */
package app.core;

import android.net.Uri;

import java.io.IOException;

public interface MediaPeriod {
   long getBufferedPositionUs();

   StreamResult createSampleStream(TrackGroupList.Entry entry, boolean force);

   void prepare(Uri uri, MediaEvents.Dispatcher dispatcher, Callback callback);

   void discardBuffer(TrackGroupList.Entry entry);

   void addListener(Listener listener);

   TrackGroupList getTrackGroups();

   void removeListener(Listener listener);

   boolean canContinueLoading(TrackGroupList.Entry entry);

   boolean isLoading();

   void seekTo(TrackGroupList.Entry entry);

   void maybeThrowError();

   void stop();

   /**
    * Both exceptions keep their text in detail rather than passing it to IOException, so
    * getMessage returns null.
    */
   public static final class LoadStateException extends IOException {
      public final String detail;

      public LoadStateException(String detail) {
         this.detail = detail;
      }
   }

   public static final class ManifestException extends IOException {
      public final String detail;

      public ManifestException(String detail) {
         this.detail = detail;
      }
   }

   public interface Listener {
      void onPrepared();

      boolean onStopped(TrackGroupList.Entry entry, long timeMs);
   }

   public interface Callback {
      void onResult(StreamResult result);
   }

   public interface Factory {
      MediaPeriod create(SourceFactory sourceFactory, LoadPolicy loadPolicy, ParserProvider parserProvider);
   }
}
