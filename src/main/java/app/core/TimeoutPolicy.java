package app.core;

import okio.Timeout;

/** The served okio timeout: a deadline and a per-operation timeout, checked by throwIfReached. */
public class TimeoutPolicy extends Timeout {
}
