// Stand-in for com.github.shchurov:particleview (not served by the registries here): one particle,
// moved by its velocity (px/s) and gravity until its life (ms) runs out.
package com.github.shchurov.particleview;

public class Particle {
    public float x, y, vx, vy, gravity, rotation, rotationSpeed, scale = 1f;
    public long life, age;
    public int texture;

    public Particle(float x, float y, float vx, float vy, long life, int texture) {
        this.x = x;
        this.y = y;
        this.vx = vx;
        this.vy = vy;
        this.life = life;
        this.texture = texture;
    }

    public boolean isAlive() {
        return age < life;
    }

    /** 1 at birth, fading to 0 at the end of its life. */
    public float getAlpha() {
        return life <= 0 ? 0f : Math.max(0f, 1f - (float) age / life);
    }

    public void update(long dtMillis) {
        float dt = dtMillis / 1000f;
        age += dtMillis;
        vy += gravity * dt;
        x += vx * dt;
        y += vy * dt;
        rotation += rotationSpeed * dt;
    }
}
