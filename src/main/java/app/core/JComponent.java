package app.core;

/** A component of the Application that ComponentFactory builds without arguments. */
public class JComponent {
}
