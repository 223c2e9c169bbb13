/*
 * Reads bytes from a content URI through the ContentResolver's asset file descriptor, starting at
 * the range's position and stopping after its optional length. open must run before read: it opens
 * the descriptor and stream, skips to the position, works out bytesRemaining, where -1 means
 * unknown, and sets opened. read caps each request at bytesRemaining and counts it down. close
 * releases both resources. The Observable base is notified before opening, after a successful
 * open, after every read and once on closing a successful open.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class ContentDataSource extends Observable {
  
  
  /**
   * Wraps every IOException thrown by open, read and close, so callers catch a single type.
   */
  public static class ContentDataSourceException extends IOException {

    public ContentDataSourceException(IOException cause) {
      super(cause);
    }

  }

  public final ContentResolver resolver;

  public Uri uri;
  public AssetFileDescriptor descriptor;
  public FileInputStream stream;
  public long bytesRemaining;
  public boolean opened;

  public ContentDataSource(Context context) {
    super(/* isNetwork= */ false);
    resolver = context.getContentResolver();
  }

  @Override
  public long open(DataRange dataSpec) throws ContentDataSourceException {
    try {
      uri = dataSpec.uri;
      // This notification goes out before the descriptor is opened, so it happens even when the
      // open then fails.
      notifyRelease(dataSpec);

      descriptor = resolver.openAssetFileDescriptor(uri, "r");
      if (descriptor == null) {
        throw new FileNotFoundException("Could not open file descriptor for: " + uri);
      }
      stream = new FileInputStream(descriptor.getFileDescriptor());
      long assetStartOffset = descriptor.getStartOffset();
      // skip counts from the start of the underlying file, so the asset's offset is added and then
      // subtracted; for example, offset 100 and position 20 skip 120, giving 20, and a short skip
      // makes the two differ.
      long skipped = stream.skip(assetStartOffset + dataSpec.position) - assetStartOffset;
      if (skipped != dataSpec.position) {
        // We expect the skip to be satisfied in full. If it isn't then we're probably trying to
        // skip beyond the end of the data.
        throw new EOFException();
      }
      if (dataSpec.length != -1) {
        bytesRemaining = dataSpec.length;
      } else {
        long assetFileDescriptorLength = descriptor.getLength();
        if (assetFileDescriptorLength == -1) {
          // The asset must extend to the end of the file. If FileInputStream.getChannel().size()
          // returns 0 then the remaining length cannot be determined.
          FileChannel channel = stream.getChannel();
          long channelSize = channel.size();
          // For example, a channel of size 1000 positioned at 120 leaves 880 bytes; size 0 means
          // the length is unknown.
          bytesRemaining = channelSize == 0 ? -1 : channelSize - channel.position();
        } else {
          // For example, a descriptor length of 500 with position 20 leaves 480 bytes.
          bytesRemaining = assetFileDescriptorLength - skipped;
        }
      }
    } catch (IOException e) {
      throw new ContentDataSourceException(e);
    }
    // Set only after every step has succeeded, so close skips notifyExit after a failed open.
    opened = true;
    setState(dataSpec);
    return bytesRemaining;
  }

  @Override
  public void close() throws ContentDataSourceException {
    // Close may follow a failed open, so each resource is null-checked; the nested finally blocks
    // close the descriptor and clear both fields even when closing the stream throws.
    uri = null;
    try {
      if (stream != null) {
        stream.close();
      }
    } catch (IOException e) {
      throw new ContentDataSourceException(e);
    } finally {
      stream = null;
      try {
        if (descriptor != null) {
          descriptor.close();
        }
      } catch (IOException e) {
        throw new ContentDataSourceException(e);
      } finally {
        descriptor = null;
        if (opened) {
          opened = false;
          notifyExit();
        }
      }
    }
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws ContentDataSourceException {
    // A zero-length request returns 0 even when no data is left.
    if (readLength == 0) {
      return 0;
    } else if (bytesRemaining == 0) {
      return -1;
    }
    int bytesRead;
    try {
      // Math.min keeps the value at or below readLength, so the int cast cannot overflow.
      int bytesToRead = bytesRemaining == -1 ? readLength : (int) Math.min(bytesRemaining, readLength);
      bytesRead = stream.read(buffer, offset, bytesToRead);
    } catch (IOException e) {
      throw new ContentDataSourceException(e);
    }
    if (bytesRead == -1) {
      if (bytesRemaining != -1) {
        // The EOF was unexpected because we knew how much data remained.
        throw new ContentDataSourceException(new EOFException());
      }
      return -1;
    }
    if (bytesRemaining != -1) {
      bytesRemaining -= bytesRead;
    }
    notifyProgress(bytesRead);
    return bytesRead;
  }
  
  
}
