// Stand-in for com.github.shchurov:particleview (not served by the registries here): the live
// particles of a ParticleView; subclasses emit them, the view advances and draws them.
package com.github.shchurov.particleview;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ParticleSystem {
    protected final List<Particle> particles = new ArrayList<>();
    private ParticleView view;

    void attach(ParticleView view) {
        this.view = view;
    }

    public synchronized void add(Particle particle) {
        particles.add(particle);
        if (view != null) {
            view.onParticlesAdded();
        }
    }

    /** Advances every particle and drops the dead ones; returns how many are alive. */
    public synchronized int update(long dtMillis) {
        Iterator<Particle> iterator = particles.iterator();
        while (iterator.hasNext()) {
            Particle particle = iterator.next();
            particle.update(dtMillis);
            if (!particle.isAlive()) {
                iterator.remove();
            }
        }
        return particles.size();
    }

    public synchronized List<Particle> getParticles() {
        return new ArrayList<>(particles);
    }

    public synchronized void clear() {
        particles.clear();
    }
}
