package app.core;

/** A request a RequestFactory made. */
public class Request {
}
