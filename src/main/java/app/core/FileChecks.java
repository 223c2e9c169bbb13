package app.core;

import java.io.File;

/**
 * Checks of the cached content files.
 */
public class FileChecks {
    /** A cached copy younger than a day is used instead of fetching again. */
    public static final long MAX_AGE = 24 * 60 * 60 * 1000L;

    public static boolean isFresh(File file) {
        // A directory or a missing file is never fresh. A lastModified in the future also counts
        // as fresh. MAX_AGE is 86,400,000 ms.
        return file.isFile() && System.currentTimeMillis() - file.lastModified() < MAX_AGE;
    }

    public static boolean isWritable(File file) {
        return StorageUtils.isWritable(file);
    }
}
