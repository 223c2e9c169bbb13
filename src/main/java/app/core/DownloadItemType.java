package app.core;

/** The result type of a download list change (status 0: changed). */
public class DownloadItemType extends ItemType {
}
