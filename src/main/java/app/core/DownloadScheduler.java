/*
 * Queues download entries and runs each one on its own thread, at most getMaxConcurrent() at once.
 * start appends to waiting, and schedule moves entries from the front of waiting into running,
 * starting a Transfer for each. A finished transfer removes itself from running, reports through
 * onResult and onTaskFinished, then calls schedule to fill the freed slot. Every method here
 * touches waiting and running under the scheduler's lock.
 */
package app.core;

import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the download transfers: a started entry is fetched over HTTP to its file, at most
 * getMaxConcurrent() at once, the rest wait in order. Each transfer reports its progress, then its
 * result (0 fetched, 2 the transfer broke off, 4 the server refused it); when nothing runs or
 * waits any more, onIdle. A stopped entry reports nothing further.
 */
public abstract class DownloadScheduler extends Module {
    /**
     * Entries not yet started, kept in start order; schedule takes them from index 0.
     */
    public final List<DownloadEntry> waiting = new ArrayList<>();
    /**
     * Entries with a live Transfer. A finishing thread uses the mapped value to check that it is
     * still the current transfer for its entry.
     */
    public final Map<DownloadEntry, Transfer> running = new HashMap<>();

    public DownloadScheduler(BaseApplication app) {
        super(app);
    }

    public abstract void onProgress(DownloadEntry entry, long bytesDownloaded);

    public abstract void onTaskFinished(DownloadEntry entry);

    public abstract void onIdle();

    public abstract int getMaxConcurrent();

    public abstract void onResult(int action, DownloadEntry entry);

    public abstract void onTaskChanged(DownloadEntry entry);

    public abstract void onTaskAdded(DownloadEntry entry);

    /** A download intent handed on by DownloadService. */
    public abstract void handleIntent(Intent intent, int flags);

    /**
     * An entry already waiting or running is ignored, so a second start never queues a second
     * transfer.
     */
    public synchronized void start(DownloadEntry entry) {
        if (waiting.contains(entry) || running.containsKey(entry)) {
            return;
        }
        waiting.add(entry);
        onTaskAdded(entry);
        schedule();
    }

    /**
     * running.remove comes first so the slot frees at once. A running transfer is only flagged:
     * its thread ends at its next read and reports nothing. onTaskChanged and schedule run only if
     * the entry was queued or running.
     */
    public synchronized void stop(DownloadEntry entry) {
        Transfer transfer = running.remove(entry);
        if (waiting.remove(entry) || transfer != null) {
            if (transfer != null) {
                transfer.stopped = true;
            }
            onTaskChanged(entry);
            schedule();
        }
    }

    public synchronized boolean isActive(DownloadEntry entry) {
        return waiting.contains(entry) || running.containsKey(entry);
    }

    /**
     * Fills free slots from the front of waiting. Example: with a limit of 2, one running and
     * three waiting, one entry starts and two stay waiting. onIdle fires on any call that finds
     * both collections empty.
     */
    public synchronized void schedule() {
        while (!waiting.isEmpty() && running.size() < getMaxConcurrent()) {
            DownloadEntry entry = waiting.remove(0);
            Transfer transfer = new Transfer(entry);
            running.put(entry, transfer);
            transfer.start();
        }
        if (waiting.isEmpty() && running.isEmpty()) {
            onIdle();
        }
    }

    public class Transfer extends Thread {
        public final DownloadEntry entry;
        public volatile boolean stopped;

        public Transfer(DownloadEntry entry) {
            super("download");
            this.entry = entry;
        }

        @Override
        public void run() {
            int result = fetch();
            synchronized (DownloadScheduler.this) {
                // Only a transfer that was not stopped and is still registered for its entry goes
                // on to report.
                if (stopped || running.get(entry) != this) {
                    return;
                }
                running.remove(entry);
            }
            // These run on the transfer thread after the lock is released; schedule takes the lock
            // again to start the next waiting entry.
            onResult(result, entry);
            onTaskFinished(entry);
            schedule();
        }

        /**
         * Returns 0 when the body is fully written, 4 for an HTTP status of 400 or above, 2 for
         * any IOException, and 5 when stopped mid-read. The file is opened only after the status
         * check, so a refused request creates no file.
         */
        public int fetch() {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(entry.getUrl()).openConnection();
                // Allows 15 s to connect and 30 s per read; exceeding either throws an
                // IOException, which gives 2.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                if (conn.getResponseCode() >= 400) {
                    return 4;
                }
                // Is -1 when the server sends no length; the size is then set from the counted
                // bytes after the body ends.
                long total = conn.getContentLengthLong();
                if (total > 0) {
                    entry.setTotalSize(total);
                }
                File file = new File(entry.getFilePath());
                long done = 0;
                // FileOutputStream truncates an existing file, so a restarted transfer writes from
                // byte 0; try-with-resources closes both streams, including on the early return of
                // 5.
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[16384];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        // Checked once per read, before the chunk is written; the partial file is
                        // left in place.
                        if (stopped) {
                            return 5;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        // done is cumulative: reads of 16384 and then 5000 bytes report 16384,
                        // then 21384.
                        onProgress(entry, done);
                    }
                }
                if (total <= 0) {
                    entry.setTotalSize(done);
                }
                return 0;
            } catch (IOException e) {
                return 2;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }
}
