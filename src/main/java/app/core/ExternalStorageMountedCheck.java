/*
 * Callable that reports, as a Boolean, whether external storage is currently mounted with read and
 * write access.
 */
package app.core;

import android.os.Environment;

import java.util.concurrent.Callable;

public final class ExternalStorageMountedCheck implements Callable {

  @Override
  public final Object call() {
    return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
  }
}
