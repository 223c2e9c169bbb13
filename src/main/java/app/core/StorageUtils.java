package app.core;

import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * File and storage helpers of the downloads.
 */
public class StorageUtils {

    /** Whether the file can be written: its folder exists or is made, and is writable. */
    public static boolean isWritable(File file) {
        File dir = file.getParentFile();
        // A bare name with no parent folder counts as not writable.
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            // The result of mkdirs is not checked; the isDirectory test below decides.
            dir.mkdirs();
        }
        return dir.isDirectory() && dir.canWrite();
    }

    public static long getFileSize(String path) {
        File file = new File(path);
        // A missing path or a folder gives 0.
        return file.isFile() ? file.length() : 0;
    }

    public static void deleteDirectory(String path) {
        File dir = new File(path);
        // listFiles returns null when the path is not a readable folder. Contents go first, since
        // a folder that is not empty cannot be deleted.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file.getPath());
                } else {
                    file.delete();
                }
            }
        }
        dir.delete();
    }

    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        // Stops at TB, so larger sizes show as many TB. For example, 1536 gives "1.5 KB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps a dot as the decimal sign on every device.
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    /** The shared external storage, or null when it is not mounted. */
    public static String getPrimaryStorageDir() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return Environment.getExternalStorageDirectory().getPath();
    }

    /** A removable storage named by the system, or null when there is none. */
    public static String getSecondaryStorageDir() {
        String dir = System.getenv("SECONDARY_STORAGE");
        if (dir == null || dir.isEmpty()) {
            return null;
        }
        // The variable may list several paths joined by the path separator; only the first is
        // taken.
        return dir.split(File.pathSeparator)[0];
    }

    public static String getFallbackStorageDir() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /** A new folder takes over an older one's files only where a removable storage holds them. */
    public static boolean shouldMigrate(String dir) {
        return getSecondaryStorageDir() != null;
    }

    /** Moves the files of the old folder into the new one. */
    public static void migrate(String dir, String oldDir) {
        File[] files = new File(oldDir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // A file that cannot be renamed stays in the old folder, and nothing reports it.
            file.renameTo(new File(dir, file.getName()));
        }
    }
}
