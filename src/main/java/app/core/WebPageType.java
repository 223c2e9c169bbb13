package app.core;

/** The item type of web pages saved into the search index. */
public class WebPageType extends ItemType {
}
