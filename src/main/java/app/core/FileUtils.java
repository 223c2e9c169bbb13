package app.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** File helpers. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The whole content of the file, or null when it cannot be read. */
    public static byte[] readBytes(File file) {
        try {
            // Reads the whole file into memory at once. Any IOException, including a missing file,
            // gives null.
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }
}
