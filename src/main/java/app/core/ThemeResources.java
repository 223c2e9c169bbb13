package app.core;

import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.widget.VectorEnabledTintResources;

/** Tinting resources that also load vector drawables, where the platform needs it. */
public class ThemeResources extends VectorEnabledTintResources {

    public ThemeResources(Context context, Resources resources) {
        super(context, resources);
    }

    public static boolean isSupported() {
        // Uses appcompat's own check, so callers need not repeat its version test.
        return shouldBeUsed();
    }
}
