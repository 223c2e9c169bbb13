package app.core;

import java.util.List;

/**
 * The site calls of the local service.
 */
public interface SiteApi {
    List<SiteInfo> parseSiteList(byte[] data);

    SiteInfo parseSite(byte[] data);

    /**
     * Unlike the parse calls, fetching the list can fail with ServiceException.
     */
    List<WebSite> getWebSites() throws ServiceException;
}
