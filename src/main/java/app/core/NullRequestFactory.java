package app.core;

/**
 * Implementation of {@link RequestFactory} that always returns null.
 *
 */
public final class NullRequestFactory implements RequestFactory {
  @Override
  public Request create(RequestSpec requestSpec, RequestOptions options) {
    return null;
  }
}
