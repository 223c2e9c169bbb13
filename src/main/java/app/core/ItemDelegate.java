package app.core;

/** ItemCreator under another name: makes and binds the rows of one view type. */
public interface ItemDelegate extends ItemCreator {
}
