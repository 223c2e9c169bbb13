/*
 * Holds a folder path and resolves a file name inside it; getFile builds the File without checking
 * that it exists.
 */
package app.core;

import java.io.File;

/** The folder downloaded files go to. */
public class DownloadFolder {
    public final String path;

    public DownloadFolder(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public File getFile(String name) {
        return new File(path, name);
    }
}
