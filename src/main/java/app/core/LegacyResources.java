package app.core;

import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.widget.VectorEnabledTintResources;

/** Resources that tint the drawables they load, for contexts where vector loading is not used. */
public class LegacyResources extends VectorEnabledTintResources {

    /**
     * Only hands both to the base class; the tinting behaviour lives there.
     */
    public LegacyResources(Context context, Resources resources) {
        super(context, resources);
    }
}
