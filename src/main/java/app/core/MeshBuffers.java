/*
 * Holds a loader task and a boolean-callback task keyed by TaskKeys.Key, both null until assigned.
 */
package app.core;

public final class MeshBuffers
{
  public LoaderTask<TaskKeys.Key, ?> loader;
  public BooleanCallbackTask<TaskKeys.Key, ?> renderer;
}
