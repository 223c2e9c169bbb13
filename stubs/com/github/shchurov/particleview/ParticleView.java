// Stand-in for com.github.shchurov:particleview (not served by the registries here): a plain View that
// draws the particles of its ParticleSystem with the textures of its atlas, one frame per display
// frame while any particle is alive.
package com.github.shchurov.particleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class ParticleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private TextureAtlasFactory atlasFactory;
    private TextureAtlas atlas;
    private ParticleSystem system;
    private long lastFrame;
    private boolean paused;

    public ParticleView(Context context) {
        this(context, null);
    }

    public ParticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextureAtlasFactory(TextureAtlasFactory factory) {
        this.atlasFactory = factory;
        this.atlas = null;
    }

    public void setParticleSystem(ParticleSystem system) {
        this.system = system;
        system.attach(this);
    }

    /** Freezes the particles where they are until new ones are emitted. */
    public void pauseRendering() {
        paused = true;
    }

    /** Drops every particle and stops drawing. */
    public void stopRendering() {
        paused = true;
        if (system != null) {
            system.clear();
        }
        invalidate();
    }

    void onParticlesAdded() {
        paused = false;
        lastFrame = 0;
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (system == null) {
            return;
        }
        if (atlas == null && atlasFactory != null) {
            atlas = atlasFactory.createTextureAtlas();
        }
        long now = SystemClock.uptimeMillis();
        int alive = system.getParticles().size();
        if (!paused) {
            alive = system.update(lastFrame == 0 ? 0 : now - lastFrame);
        }
        lastFrame = now;
        for (Particle particle : system.getParticles()) {
            if (atlas == null || particle.texture < 0 || particle.texture >= atlas.size()) {
                continue;
            }
            Bitmap bitmap = atlas.get(particle.texture);
            paint.setAlpha((int) (255 * particle.getAlpha()));
            canvas.save();
            canvas.translate(particle.x, particle.y);
            canvas.rotate(particle.rotation);
            canvas.scale(particle.scale, particle.scale);
            canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, paint);
            canvas.restore();
        }
        if (alive > 0 && !paused) {
            postInvalidateOnAnimation();
        }
    }
}
