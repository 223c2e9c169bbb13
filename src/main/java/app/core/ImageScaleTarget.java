/*
 * Lets a view receive an ImageView.ScaleType to apply to its image.
 */
package app.core;

import android.widget.ImageView;

public interface ImageScaleTarget {
    void setImageScaleType(ImageView.ScaleType scaleType);
}
