/*
 * A plain mutable bean: each field has one getter and one setter, with no checks. Unset fields
 * keep Java's defaults (0, 0.0 or null), so readers must handle a missing name, url, icon or path.
 */
package app.core;

/**
 * A site of the site list, and a direct download's record (a row of DownloadDatabase).
 */
public class WebSite {
    public long id;
    public String name;
    public String url;
    public String iconUrl;
    public String path;
    /**
     * The state is a bare int that the class does not check; its meaning lies with the download
     * code that sets it.
     */
    public int state;
    public double size;
    /**
     * A download record takes this from its task's timestamp when the download is added.
     */
    public long timeStamp;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
