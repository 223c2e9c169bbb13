package app.core;

/** A task type that TaskCache hands out. */
public class HistoryTask extends ItemType {
}
