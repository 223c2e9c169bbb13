package app.core;

/** Makes the request for a spec and its options. */
public interface RequestFactory {
    Request create(RequestSpec requestSpec, RequestOptions options);
}
