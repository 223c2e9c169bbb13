// Stand-in for com.github.shchurov:particleview (not served by the registries here): the bitmaps that
// particles are drawn with, addressed by index.
package com.github.shchurov.particleview;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class TextureAtlas {
    private final List<Bitmap> textures = new ArrayList<>();

    /** Returns the index the texture is drawn by. */
    public int addTexture(Bitmap bitmap) {
        textures.add(bitmap);
        return textures.size() - 1;
    }

    public int size() {
        return textures.size();
    }

    public Bitmap get(int index) {
        return textures.get(index);
    }
}
