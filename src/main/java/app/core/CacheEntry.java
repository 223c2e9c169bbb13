/*
 * Holds one cached item: its metadata, three file handles and the data file's bytes, which are
 * loaded lazily. Expiry checks compare the metadata's expiresAt with the current time in whole
 * seconds, and getBytes reads the data file at most once per successful read and then hands out
 * copies.
 */
package app.core;

import java.io.File;
import java.util.Arrays;

public final class CacheEntry {

    public final CacheInfo info;
    public final File primaryFile;
    public final File secondaryFile;
    public final File dataFile;
    public byte[] cachedBytes;

    /**
     * The parameter order differs from the field order: dataFile is the third argument and
     * secondaryFile is the fourth.
     */
    public CacheEntry(CacheInfo info, File primaryFile, File dataFile, File secondaryFile) {
        this.info = info;
        this.primaryFile = primaryFile;
        this.secondaryFile = secondaryFile;
        this.dataFile = dataFile;
    }

    /**
     * The entry counts as expired only once the current second is strictly past expiresAt, so at
     * exactly expiresAt it is still live.
     */
    public final boolean isExpired() {
        return System.currentTimeMillis() / 1000L > this.info.getExpiresAt();
    }

    public final CacheInfo getInfo() {
        return this.info;
    }

    public final File getPrimaryFile() {
        return this.primaryFile;
    }

    public final File getSecondaryFile() {
        return this.secondaryFile;
    }

    public final byte[] getBytes() {
        // A null result leaves cachedBytes null, so the next call tries the read again.
        if (this.cachedBytes == null) {
            this.cachedBytes = FileUtils.readBytes(this.dataFile);
        }
        byte[] bytes = this.cachedBytes;
        if (bytes == null) {
            return null;
        }
        // Each caller gets its own copy, so changes to the returned array never reach the cached
        // bytes.
        return Arrays.copyOf(bytes, bytes.length);
    }

    /**
     * For example, with expiresAt 1000, now 995 and minAge 10, 5 seconds remain and 5 < 10 gives
     * true.
     */
    public final boolean isExpiringSoon(long minAge) {
        // Expiring soon means fewer than minAge seconds are left before expiry.
        return this.info.getExpiresAt() - (System.currentTimeMillis() / 1000L) < minAge;
    }
}
