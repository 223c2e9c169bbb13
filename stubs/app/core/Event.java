// Stand-in for the event a Host.Callback receives; no member of it is read in the tree.
package app.core;

public class Event {
}
