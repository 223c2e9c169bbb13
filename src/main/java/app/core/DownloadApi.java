/*
 * The download operations the local service exposes: grouped records, m3u8 sessions with their
 * playlist items, and adding or removing single items.
 */
package app.core;

import java.util.List;
import java.util.Map;

/**
 * The download calls of the local service.
 */
public interface DownloadApi {
    Map<Integer, List<DownloadGroupItem>> getDownloadGroups();

    Map<M3u8Download, List<PlaylistItem>> getDownloadSessions();

    List<WebSite> getDownloadItems();

    WebSite insertDownloadItem(WebSite item);

    WebSite removeDownloadItem(WebSite item);
}
