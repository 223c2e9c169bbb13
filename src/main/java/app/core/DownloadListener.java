/*
 * Marks download listeners as MediaEvents listeners without adding any methods.
 */
package app.core;

public interface DownloadListener extends MediaEvents.Listener {}
