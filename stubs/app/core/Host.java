// Stand-in for the Play services host that a listener reports to: it is told when an event is done.
package app.core;

public interface Host {
    void notifyDone();

    interface Callback {
        void onEvent(Event event);
    }
}
