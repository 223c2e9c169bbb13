/*
 * Caches task objects by string key so repeated requests for the same key return one shared
 * instance. Each getter builds a key from a fixed prefix, a class simple name or a url, looks it
 * up in one of two maps, and creates and stores a task on a miss; the new-prefixed methods skip
 * caching and return a fresh object on each call. Every method is synchronized on the cache, so
 * lookup and insert happen as one step and concurrent callers share the instance. clear empties
 * tasksByKey only, so entries in tasksByClass outlive it.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public class TaskCache extends BaseCache {

  /**
   * Holds the entries for every cached getter except getTvSeriesTask and getLiveTask; per-url keys
   * add a prefix, e.g. getVideoSizeTask("x") stores under "VideoSizeTaskMark:x".
   */
  public Map<String, ItemType> tasksByKey = new HashMap<>();

  /**
   * Used only by getTvSeriesTask and getLiveTask, keyed by class simple name.
   */
  public Map<String, ItemType> tasksByClass = new HashMap<>();

  @Override public synchronized void clear() {
    super.clear();
    tasksByKey.clear();
  }

  public synchronized DefaultTask newDefaultTask() {
    return new DefaultTask();
  }

  public synchronized VideoInfoTask getVideoInfoTask(String url) {
    // A null url is concatenated as the text null, so every null-url call here shares one key
    // ending in null.
    String cacheKey = "LocalParserVideoInfoTaskMark:" + url;
    VideoInfoTask result = (VideoInfoTask) tasksByKey.get(cacheKey);
    if (result == null) {
      result = new VideoInfoTask(url);
      tasksByKey.put(cacheKey, result);
    }
    return result;
  }

  public synchronized MovieTask getMovieTask() {
    String cacheKey = MovieTask.class.getSimpleName();
    MovieTask result = (MovieTask) tasksByKey.get(cacheKey);
    if (result == null) {
      result = new MovieTask();
      tasksByKey.put(cacheKey, result);
    }
    return result;
  }

  public synchronized TvSeriesTask getTvSeriesTask() {
    String cacheKey = TvSeriesTask.class.getSimpleName();
    TvSeriesTask result = (TvSeriesTask) tasksByClass.get(cacheKey);
    if (result == null) {
      result = new TvSeriesTask();
      tasksByClass.put(cacheKey, result);
    }
    return result;
  }

  public synchronized ChannelTask getChannelTask() {
    String cacheKey = ChannelTask.class.getSimpleName();
    ChannelTask result = (ChannelTask) tasksByKey.get(cacheKey);
    if (result == null) {
      result = new ChannelTask();
      tasksByKey.put(cacheKey, result);
    }
    return result;
  }

  public synchronized LiveTask getLiveTask() {
    String cacheKey = LiveTask.class.getSimpleName();
    LiveTask result = (LiveTask) tasksByClass.get(cacheKey);
    if (result == null) {
      result = new LiveTask();
      tasksByClass.put(cacheKey, result);
    }
    return result;
  }

  /**
   * The "movie:" prefix keeps this instance separate from the one getMovieTask stores under the
   * bare simple name.
   */
  public synchronized MovieTask getPrefixedMovieTask() {
    String cacheKey = "movie:" + MovieTask.class.getSimpleName();
    MovieTask result = (MovieTask) tasksByKey.get(cacheKey);
    if (result == null) {
      result = new MovieTask();
      tasksByKey.put(cacheKey, result);
    }
    return result;
  }

  public synchronized SexFilterTask getSexFilterTask() {
    String cacheKey = "sex:" + SexFilterTask.class.getSimpleName();
    SexFilterTask result = (SexFilterTask) tasksByKey.get(cacheKey);
    if (result == null) {
      result = new SexFilterTask();
      tasksByKey.put(cacheKey, result);
    }
    return result;
  }

  /**
   * Returns a SexFilterTask under a "tv:" key, a separate instance from the one getSexFilterTask
   * keeps under "sex:".
   */
  public synchronized ItemType getTvTask() {
    String cacheKey = "tv:" + SexFilterTask.class.getSimpleName();

    SexFilterTask result = (SexFilterTask) tasksByKey.get(cacheKey);
    if (result == null) {
      result = new SexFilterTask();
      tasksByKey.put(cacheKey, result);
    }
    return result;
  }

  public synchronized EpisodeTask newEpisodeTask() {
    return new EpisodeTask();
  }

  public synchronized ImageTask getImageTask(String url) {
    // Prefixed like the other per-url keys, so getBookmarkTask's entry for the same url is apart.
    String cacheKey = "ImageTaskMark:" + url;
    ImageTask task = (ImageTask) tasksByKey.get(cacheKey);
    if (task == null) {
      task = new ImageTask();
      tasksByKey.put(cacheKey, task);
    }
    return task;
  }

  public synchronized JavascriptDownloadTask getJavascriptDownloadTask(String url) {
    String cacheKey = "DownloadJavascriptTaskMark:" + url;
    JavascriptDownloadTask result = (JavascriptDownloadTask) tasksByKey.get(cacheKey);
    if (result == null) {
      result = new JavascriptDownloadTask(url);
      tasksByKey.put(cacheKey, result);
    }
    return result;
  }

  public synchronized HistoryTask newHistoryTask() {
    return new HistoryTask();
  }

  public synchronized BookmarkTask getBookmarkTask(String url) {
    // The url alone is the key, so a url equal to another entry's key, such as "MovieTask",
    // returns that entry and the cast throws ClassCastException; a null url is stored under the
    // HashMap null key.
    String cacheKey = url;
    BookmarkTask task = (BookmarkTask) tasksByKey.get(cacheKey);
    if (task == null) {
      task = new BookmarkTask();
      tasksByKey.put(cacheKey, task);
    }
    return task;
  }

  public synchronized VideoSizeTaskMark getVideoSizeTask(String url) {
    String cacheKey = "VideoSizeTaskMark:" + url;
    VideoSizeTaskMark result = (VideoSizeTaskMark) tasksByKey.get(cacheKey);
    if (result == null) {
      result = new VideoSizeTaskMark(url);
      tasksByKey.put(cacheKey, result);
    }
    return result;
  }
}
