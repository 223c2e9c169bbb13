/*
 * Checks LocalVideoService's site calls: parsing a site list and a single site from JSON bytes,
 * fetching page content through a cache, measuring it, and following a redirect.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** Job 5: the site calls of LocalVideoService. */
@RunWith(RobolectricTestRunner.class)
public class DownloadSiteTest extends DownloadTestSupport {

    @Test
    public void siteCallsParseFetchCacheAndResolve() throws Exception {
        LocalVideoService service = videoDownloads().localService;
        List<SiteInfo> sites = service.parseSiteList("{\"sites\":[{\"name\":\"A\",\"url\":\"https://a.example/\",\"open_mode\":\"out\"}]}".getBytes(StandardCharsets.UTF_8));
        assertEquals("out", sites.get(0).getOpenMode());
        // A site's id is the String.hashCode of its URL.
        assertEquals("https://a.example/".hashCode(), sites.get(0).getId());
        SiteInfo video = service.parseSite("{\"url\":\"https://v.example/1\",\"headers\":{\"User-Agent\":\"UA\"}}".getBytes(StandardCharsets.UTF_8));
        assertEquals("UA", video.getHeaders().get("User-Agent"));

        pages.put("/page", "content".getBytes(StandardCharsets.UTF_8));
        assertEquals("content", service.readCachedContent(base + "/page"));
        assertEquals("content", service.readCachedContent(base + "/page"));
        // The server counts every request in hits, so one hit after two reads shows the second
        // came from the cache.
        assertEquals(1, hits.get());
        SiteInfo page = new SiteInfo();
        page.setUrl(base + "/page");
        // The size is the byte length of "content", 7.
        assertEquals(7, service.getCacheSize(page));

        // The server answers /old with a 302 to /page, and resolveSiteUrl returns that target.
        redirects.put("/old", "/page");
        page.setUrl(base + "/old");
        assertEquals(base + "/page", service.resolveSiteUrl(page));
    }

    @Test
    public void theStoredSiteListStaysUndecoded() {
        try {
            // getWebSites is expected to throw ServiceException with this message.
            videoDownloads().localService.getWebSites();
            fail();
        } catch (ServiceException expected) {
            assertEquals("getWebSites failed", expected.getMessage());
        }
    }
}
