package app.core;

/** A feature component (VComponent, and XFComponent built on it). */
public interface FeatureComponent {
}
