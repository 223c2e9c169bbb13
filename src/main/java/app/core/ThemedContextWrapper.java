package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * A context wrapper that replaces the resources of the wrapped context and, where supported, keeps
 * its own copy of the wrapped context's theme.
 */
public class ThemedContextWrapper extends ContextWrapper {

  public final Resources resources;

  public final Resources.Theme theme;

  public ThemedContextWrapper(Context context) {
    super(context);
    // When supported, the wrapper keeps its own theme copied from the base, so applied styles
    // leave the base theme untouched; otherwise theme stays null and theme calls go to the base
    // context.
    if (ThemeResources.isSupported()) {
      resources = new ThemeResources(this, context.getResources());
      theme = resources.newTheme();
      theme.setTo(context.getTheme());
    } else {
      resources = new LegacyResources(this, context.getResources());
      theme = null;
    }
  }

  @Override public AssetManager getAssets() {
    return resources.getAssets();
  }

  @Override public Resources getResources() {
    return resources;
  }

  @Override public Resources.Theme getTheme() {
    return theme == null ? super.getTheme() : theme;
  }

  @Override public void setTheme(int resource) {
    if (theme == null) {
      super.setTheme(resource);
    } else {
      theme.applyStyle(resource, true);
    }
  }

  /**
   * Whether the given context should be wrapped.
   *
   * @param context Context to check.
   * @return Whether or not the given context should be wrapped.
   */
  public static boolean shouldWrap(Context context) {
    // Never wraps a wrapper or a context whose resources are already one of the two wrapper types;
    // below Lollipop any other context qualifies, from Lollipop only when ThemeResources is
    // supported.
    return (!(context instanceof ThemedContextWrapper) &&
        !(context.getResources() instanceof LegacyResources ||
        context.getResources() instanceof ThemeResources) &&
        (Build.VERSION.SDK_INT  < Build.VERSION_CODES.LOLLIPOP ||
        ThemeResources.isSupported()));
  }

  /**
   * @param context Context to wrap.
   * @return Either the given context, or a wrapped context.
   */
  public static Context wrap(Context context) {
    if (!shouldWrap(context)) {
      // Don't wrap the context
      return context;
    }

    // The shared list is guarded by LOCK and holds weak references, so cached wrappers do not keep
    // their contexts alive.
    synchronized (LOCK) {
      if (wrappers == null) {
        wrappers = new ArrayList<>();
      } else {
        // Iterate backwards to ensure cleared refs are removed
        for (int i = wrappers.size() - 1; i >= 0; i--) {
          WeakReference<ThemedContextWrapper> ref = wrappers.get(i);
          if (ref == null || ref.get() == null) {
            wrappers.remove(i);
          }
        }
        // Find a matching wrapper
        for (int i = wrappers.size() - 1; i >= 0; i--) {
          WeakReference<ThemedContextWrapper> ref = wrappers.get(i);
          ThemedContextWrapper wrapper = ref != null ? ref.get() : null;
          // Matches on the identity of the base context, so each context has one wrapper while
          // that wrapper is reachable.
          if (wrapper != null && wrapper.getBaseContext() == context) {
            return wrapper;
          }
        }
      }
      // No ref found, create a new one
      ThemedContextWrapper wrapper = new ThemedContextWrapper(context);
      wrappers.add(new WeakReference<>(wrapper));
      return wrapper;
    }
  }

  public static final Object LOCK = new Object();

  public static ArrayList<WeakReference<ThemedContextWrapper>> wrappers;
}
