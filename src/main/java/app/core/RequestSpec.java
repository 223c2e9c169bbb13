package app.core;

/** What a request asks for. */
public class RequestSpec {
}
