package app.core;

/** A state change of a tracked item: its new state. */
public class StateEvent {
    public final int state;

    public StateEvent(int state) {
        // The value is kept as given; its range is not checked.
        this.state = state;
    }
}
