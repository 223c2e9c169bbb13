package app.core;

import android.net.Uri;

import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A wrapper for a {@link DataSource} that reports how many bytes were read.
 */
public final class CountingDataSource implements DataSource {
  /**
   * All calls are forwarded to this source; this class only adds byte counting and remembers the
   * URI and headers of the last open.
   */
  public final DataSource upstream;

  /**
   * Accumulates across opens and closes; only resetBytesRead clears it.
   */
  public long bytesRead;
  public Uri uri;
  public Map<String, List<String>> headers;

  /**
   * Until the first open, the URI is Uri.EMPTY and the headers are an empty map.
   */
  public CountingDataSource(DataSource upstream) {
    this.upstream = Assertions.checkNotNull(upstream);
    uri = Uri.EMPTY;
    headers = Collections.emptyMap();
  }

  @Override
  public void addTransferListener(TransferListener transferListener) {
    upstream.addTransferListener(transferListener);
  }

  /**
   * Returns the number of bytes read.
   */
  public long getBytesRead() {
    return bytesRead;
  }

  /**
   * Returns the URI reported by the upstream source after the most recent
   * {@link #open(DataRange)}.
   */
  public Uri getOpenedUri() {
    return uri;
  }

  @Override
  public void close() throws IOException {
    upstream.close();
  }

  /**
   * Returns the response headers captured after the most recent {@link #open(DataRange)}.
   */
  public Map<String, List<String>> getHeaders() {
    return headers;
  }

  /** Resets the count of bytes read. */
  public void resetBytesRead() {
    bytesRead = 0;
  }

  // Delegate methods.

  @Override
  public Uri getUri() {
    return upstream.getUri();
  }

  // Methods that count bytes.

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    int read = upstream.read(buffer, offset, length);
    // End of input (-1) is not added, so the count stays the sum of bytes actually returned.
    if (read != -1) {
      bytesRead += read;
    }
    return read;
  }

  @Override
  public long open(DataRange dataSpec) throws IOException {
    // Reset headers to avoid any stale state if open() throws.
    uri = dataSpec.uri;
    headers = Collections.emptyMap();
    long length = upstream.open(dataSpec);
    // After a successful open, the requested URI is replaced by the one upstream reports, and that
    // must not be null.
    uri = Assertions.checkNotNull(getUri());
    headers = getResponseHeaders();
    return length;
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return upstream.getResponseHeaders();
  }
}
