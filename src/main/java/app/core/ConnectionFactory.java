/*
 * Builds a fresh HttpStreamSource for each connection request, using the stored url, timeouts and
 * secure flag, and attaches the given transfer listener when one is set.
 */
package app.core;

public final class ConnectionFactory extends HttpSource.Factory {

  public final String url;
  public final TransferListener interceptor;
  public final int connectTimeout;
  public final int readTimeout;
  public final boolean secure;

  /**
   * Defaults to 8000 ms for both the connect and read timeouts, with secure off.
   */
  public ConnectionFactory(String url, TransferListener interceptor) {
    this(url, interceptor, 8000, 8000, false);
  }

  public ConnectionFactory(String url, TransferListener interceptor, int connectTimeout, int readTimeout, boolean secure) {
    this.url = url;
    this.interceptor = interceptor;
    this.connectTimeout = connectTimeout;
    this.readTimeout = readTimeout;
    this.secure = secure;
  }

  @Override
  public HttpStreamSource createConnection(HttpSource.RequestHeaders requestHeaders) {
    HttpStreamSource connection = new HttpStreamSource(url, null, connectTimeout, readTimeout, secure, requestHeaders);
    // A null interceptor just leaves the connection without a listener.
    if (interceptor != null) {
      connection.addTransferListener(interceptor);
    }
    return connection;
  }
}
