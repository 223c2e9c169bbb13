/*
 * Builds a particle atlas by decoding sixteen drawables in array order, so a particle's texture
 * index i maps to the i-th entry of TEXTURES.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.github.shchurov.particleview.TextureAtlas;
import com.github.shchurov.particleview.TextureAtlasFactory;

/** The gift particles' textures: the drawables DrawableIds.tex0 to tex15, in that order. */
public class GiftTextureAtlasFactory implements TextureAtlasFactory {
    /**
     * This array's length must stay equal to GiftParticleSystem.TEXTURES, since particles pick
     * indexes below that count.
     */
    public static final int[] TEXTURES = {
            DrawableIds.tex0, DrawableIds.tex1, DrawableIds.tex2, DrawableIds.tex3,
            DrawableIds.tex4, DrawableIds.tex5, DrawableIds.tex6, DrawableIds.tex7,
            DrawableIds.tex8, DrawableIds.tex9, DrawableIds.tex10, DrawableIds.tex11,
            DrawableIds.tex12, DrawableIds.tex13, DrawableIds.tex14, DrawableIds.tex15};
    public final Resources resources;

    public GiftTextureAtlasFactory(Resources resources) {
        this.resources = resources;
    }

    @Override
    public TextureAtlas createTextureAtlas() {
        // Every call decodes all the bitmaps again into a new atlas; nothing is cached here.
        TextureAtlas atlas = new TextureAtlas();
        for (int id : TEXTURES) {
            atlas.addTexture(BitmapFactory.decodeResource(resources, id));
        }
        return atlas;
    }
}
