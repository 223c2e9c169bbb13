package app.core;

/** A task type that TaskCache hands out. */
public class BookmarkTask extends ItemType {
}
