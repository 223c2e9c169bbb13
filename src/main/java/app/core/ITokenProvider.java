/*
 * Asynchronous token source that returns a future string for a context and key.
 */
package app.core;

import android.content.Context;

public interface ITokenProvider {

  TaskFuture<String> fetchToken(Context context, String key);
}
