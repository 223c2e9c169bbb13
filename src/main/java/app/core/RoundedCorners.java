package app.core;

/** An image transformation: corners rounded with this radius in pixels. */
public class RoundedCorners {
    public final int radius;

    public RoundedCorners(int radius) {
        this.radius = radius;
    }
}
