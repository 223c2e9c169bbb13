package app.core;

/** The feature component that ComponentFactory builds on the shared VComponent. */
public class XFComponent implements FeatureComponent {
    public final FeatureComponent base;

    public XFComponent(FeatureComponent base) {
        this.base = base;
    }
}
