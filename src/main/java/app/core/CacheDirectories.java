/*
 * Builds file-system paths for cached downloads under the application's external cache directory,
 * with the download path from MainActivity2 appended. getCacheDir is the base for the other path
 * methods and creates the directory the first time it is asked for. When it creates that directory
 * it may first move old content from the secondary storage folder into it. getAllCacheDirs builds
 * the same download path under the primary and secondary storage roots instead.
 */
package app.core;

import java.io.File;

public class CacheDirectories extends BaseCacheHelper {

    /**
     * The application object cast to MainActivity2, used to read the download path.
     */
    public MainActivity2 main;

    /**
     * The application passed in must be a MainActivity2, otherwise the cast throws
     * ClassCastException.
     */
    public CacheDirectories(BaseApplication app) {
        super(app);
        main = (MainActivity2) app;
    }

    // 获取 id 对应的目录路径
    public String getIdDir(long id) {
        // For example, a cache dir of "/c/dl" with id 42 gives "/c/dl/42"; the directory for that
        // id is not created here.
        String dir = getCacheDir();
        if (dir != null) {
            return dir + File.separator + id;
        }
        return dir;
    }

    public String getSjDir() {
        return getCacheDir() + File.separator + "sj";
    }

    // 获取所有存放目录 列表
    public String[] getAllCacheDirs() {
        // Slot 0 holds the primary storage path and slot 1 the secondary one; a slot stays null
        // when that storage root is not available.
        final String[] dirs = new String[2];
        String dirName = StorageUtils.getPrimaryStorageDir();
        if (dirName != null) {
            dirs[0] = dirName + File.separator + main.getDownloadPath();
        }
        dirName = StorageUtils.getSecondaryStorageDir();
        if (dirName != null) {
            dirs[1] = dirName + File.separator + main.getDownloadPath();
        }
        return dirs;
    }

    // 返回特定的文件路径
    public String getFilePath(long id, String fileName) {
        // Unlike getIdDir, this creates the per-id directory and returns null if it cannot be
        // made.
        String dir = getCacheDir() + File.separator + id;
        File file = new File(dir);
        // Checking exists first matters because mkdirs returns false for a directory that already
        // exists, which would otherwise yield null.
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        }
        if (dir != null) {
            return dir + File.separator + fileName;
        }
        return dir;
    }

    public String getCacheDir() {
        File dir = application.getExternalCacheDir();
        // When the external cache directory is unavailable and comes back null, the fallback
        // storage directory is used as the root.
        String dirName = (dir == null ? StorageUtils.getFallbackStorageDir() : dir.getPath());

        dirName = dirName + File.separator + main.getDownloadPath();
        if (dirName != null) {
            dir = new File(dirName);
            // Migration is only considered when the directory is newly created, so later calls
            // never copy content again; the result of mkdirs is not checked.
            if (!dir.exists()) {
                dir.mkdirs();
                // 新建目录时按需迁移旧目录的内容
                if (StorageUtils.shouldMigrate(dirName)) {
                    StorageUtils.migrate(dirName, StorageUtils.getSecondaryStorageDir() + File.separator + application.getAppDirName());
                }
            }
        }

        return dirName;

    }

}
