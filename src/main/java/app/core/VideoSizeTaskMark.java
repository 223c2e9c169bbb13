/*
 * Identifies a video-size task by its URL. Two marks are equal only when they are the same class
 * and their URLs are equal or both null, and hashCode follows the same rule, so marks behave
 * consistently as set or map keys.
 */
package app.core;

public class VideoSizeTaskMark extends ItemType {
    public String url;

    public VideoSizeTaskMark(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing exact classes means an instance of a subclass never equals an instance of this
        // class.
        if (obj == null || VideoSizeTaskMark.class != obj.getClass()) return false;
        VideoSizeTaskMark taskMark = (VideoSizeTaskMark) obj;
        return url != null ? url.equals(taskMark.url) : taskMark.url == null;
    }

    @Override
    public int hashCode() {
        return url != null ? url.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "VideoSizeTaskMark{" +
                "vUrl='" + url + '\'' +
                '}';
    }
}
