package app.core;

/** How a media period retries failed loads. */
public interface LoadPolicy {
}
