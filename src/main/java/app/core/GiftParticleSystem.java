/*
 * Each burst adds 60 particles at one point, each with a random direction, speed, lifetime value,
 * texture index, spin and size, and all with a gravity of 900.
 */
package app.core;

import com.github.shchurov.particleview.Particle;
import com.github.shchurov.particleview.ParticleSystem;

import java.util.Random;

/** Particles of the gift screen: a burst throws PARTICLES_PER_BURST of the sixteen textures out from a point, falling and fading. */
public class GiftParticleSystem extends ParticleSystem {
    public static final int PARTICLES_PER_BURST = 60;
    public static final int TEXTURES = 16;
    public final Random random = new Random();

    public void burst(float x, float y) {
        for (int i = 0; i < PARTICLES_PER_BURST; i++) {
            // A uniform angle in [0, 2π) and a speed from 300 to 1200 give the velocity
            // (cos·speed, sin·speed); angle 0 with speed 500 gives (500, 0).
            double angle = random.nextDouble() * 2 * Math.PI;
            float speed = 300f + random.nextFloat() * 900f;
            Particle particle = new Particle(x, y, (float) Math.cos(angle) * speed, (float) Math.sin(angle) * speed,
                    1200 + random.nextInt(800), random.nextInt(TEXTURES));
            particle.gravity = 900f;
            // Spin runs from -360 to 360 and scale from 0.6 to 1.4.
            particle.rotationSpeed = random.nextFloat() * 720f - 360f;
            particle.scale = 0.6f + random.nextFloat() * 0.8f;
            add(particle);
        }
    }
}
