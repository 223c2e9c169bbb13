/*
 * Shows the progress bar and label for the DownloadItem set as this view's tag. Setting the tag
 * stops any poll thread and redraws. State 5 shows progress and starts a background thread that
 * posts a tick to a handler every 1.5 s. State 6 shows progress without polling, and any other
 * state hides both. Each tick refreshes the numbers, or redraws fully once the state leaves 5.
 * Detaching stops the thread, and reattaching restarts it.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vividapplab.browser.plus.R;

import java.lang.ref.WeakReference;

public class ProgressView extends FrameLayout implements ProgressIndicator {

    public ProgressBar progressBar;

    public TextView label;

    public DownloadItem download;

    public ProgressPollThread pollThread;

    public ProgressHandler progressHandler;

    public ProgressView(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        // The inflated layout becomes this view's only child; its size label is hidden, leaving
        // the bar and the text label.
        View view = LayoutInflater.from(context).inflate(R.layout.e9, null);
        TextView sizeLabel = view.findViewById(R.id.s6);
        this.label = view.findViewById(R.id.s5);

        this.progressBar = view.findViewById(R.id.rh);

        sizeLabel.setVisibility(View.GONE);

        addView(view);
    }

    public void setProgressVisibility(int visibility) {
        this.progressBar.setVisibility(visibility);
    }

    public void setText(String text) {
        setLabelText(text);
    }

    public void setTextVisibility(int visibility) {
        setLabelVisibility(visibility);
    }

    /**
     * Stopping the old thread first means updateView starts with no thread running; it may start a
     * new one for state 5.
     */
    public final void resetPolling() {
        if (pollThread != null) {
            pollThread.stopPolling();
            pollThread = null;
        }
        updateView();
    }

    public final void updateView() {
        if (this.download.getState() == 5) {
            setProgressVisibility(View.VISIBLE);
            progressBar.setIndeterminate(false);
            progressBar.setProgress(getProgressNumber());
            setText(getProgressNumberText());
            setTextVisibility(View.VISIBLE);
            startPolling();
        } else if (this.download.getState() == 6) {
            setProgressVisibility(View.VISIBLE);
            progressBar.setIndeterminate(false);
            progressBar.setProgress(getProgressNumber());
            setText(getProgressNumberText());
            setTextVisibility(View.VISIBLE);
        } else {
            setProgressVisibility(View.GONE);
            setTextVisibility(View.GONE);
        }
    }

    /**
     * Scales the done/total ratio to the bar's max, so 25 of 100 bytes with max 100 gives 25. v is
     * a double, so the division is not truncated. A total of 0, which is also used for unknown
     * download types, gives 0.
     */
    private int getProgressNumber() {
        double v;
        long maxNum;
        if (download instanceof FileDownload) {
            v = ((FileDownload) download).getDownloadedBytes();
            maxNum = ((FileDownload) download).getTotalBytes();
        } else if (download instanceof SegmentedDownload) {
            v = ((SegmentedDownload) download).getCompletedCount();
            maxNum = ((SegmentedDownload) download).getTotalCount();
        } else {
            v = 0;
            maxNum = 0;
        }
        if (maxNum == 0) {
            return 0;
        }
        return (int) (v / maxNum * progressBar.getMax());
    }

    private String getProgressNumberText() {
        long cur, total;
        if (download instanceof FileDownload) {
            cur = (long) ((FileDownload) download).getDownloadedBytes();
            total = ((FileDownload) download).getTotalBytes();

        } else if (download instanceof SegmentedDownload) {
            cur = ((SegmentedDownload) download).getCompletedCount();
            total = ((SegmentedDownload) download).getTotalCount();
        } else {
            cur = 0;
            total = 0;
        }

        // In state 5 with nothing done yet, a fixed string replaces the "0/total" text.
        if (download.getState() == 5 && cur < 1) {
            return StringResources.getString(getContext(), R.string.d);
        }
        // Segmented downloads show counts such as "3/10", file downloads show both sizes formatted
        // by StorageUtils, and other types show an empty string.
        if (download instanceof SegmentedDownload) {
            return String.valueOf(cur) + '/' + total;
        } else if (download instanceof FileDownload) {
            return StorageUtils.formatSize(cur) + '/' + StorageUtils.formatSize(total);
        }
        return "";
    }

    private static class ProgressHandler extends Handler {

        /**
         * Once set, it stays true; the poll thread then stops, and startPolling builds a new
         * handler.
         */
        public boolean finished;

        /**
         * Holds the view weakly, so pending messages do not keep a discarded view alive.
         */
        public WeakReference<ProgressView> viewRef;

        public ProgressHandler(ProgressView view) {
            this.viewRef = new WeakReference<>(view);
        }

        public boolean isFinished() {
            return finished;
        }

        @Override
        public void handleMessage(Message msg) {
            ProgressView view = this.viewRef.get();
            // A collected or detached view (one with no window token) marks the handler finished,
            // which ends the poll thread on its next loop.
            if (view == null || view.getWindowToken() == null) {
                this.finished = true;
            } else if (view.getDownload().getState() != 5) {
                // The state has left 5, so a full reset redraws for the new state and restarts
                // polling only if the state is 5 again.
                view.refreshProgress();
            } else {
                view.getProgressBar().setProgress(view.getProgressNumber());
                view.setText(view.getProgressNumberText());
            }
        }
    }

    /**
     * Posts a tick every 1.5 s while the download is in state 5, until stopped.
     */
    private class ProgressPollThread extends Thread {

        public boolean stopped;

        public ProgressPollThread() {
            this.stopped = false;
        }

        public void stopPolling() {
            this.stopped = true;
        }

        public void run() {
            // The loop runs on a worker thread and only sends message 1 to the handler; all view
            // updates happen in handleMessage on the handler's thread.
            while (!this.stopped) {
                try {
                    if (ProgressView.this.getDownload().getState() == 5) {
                        if (ProgressView.this.getProgressHandler().isFinished()) {
                            this.stopped = true;
                        } else {
                            ProgressView.this.getProgressHandler().sendEmptyMessage(1);
                            Thread.sleep(1500);
                        }
                    } else {
                        // The thread also stops itself on any exception, including an interrupt
                        // during sleep.
                        this.stopped = true;
                    }
                } catch (Exception ignored) {
                    this.stopped = true;
                }
            }
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts polling on reattach only if the download is still in state 5 and no thread is
        // running, with a new handler if a tick marked the old one finished while detached.
        if (getDownload() != null && getDownload().getState() == 5 && pollThread == null) {
            startPolling();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the thread is stopped; startPolling keeps and reuses the handler unless it was
        // marked finished.
        if (pollThread != null) {
            pollThread.stopPolling();
            pollThread = null;
        }
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        this.progressBar.setTag(tag);
        // The tag must be a non-null DownloadItem, since resetPolling reads its state right away.
        this.download = (DownloadItem) tag;
        resetPolling();
    }

    private DownloadItem getDownload() {
        return this.download;
    }

    public final void startPolling() {
        // This only flags the old thread to stop; the thread ends when its loop next checks the
        // flag, up to 1.5 s later.
        if (this.pollThread != null) {
            this.pollThread.stopPolling();
        }

        // A new Handler binds to the looper of the thread calling this method, and that is the
        // thread where handleMessage will update the views.
        if (this.progressHandler == null || this.progressHandler.isFinished()) {
            this.progressHandler = new ProgressHandler(this);
        }
        this.pollThread = new ProgressPollThread();
        this.pollThread.start();
    }

    private ProgressHandler getProgressHandler() {
        return this.progressHandler;
    }

    private void refreshProgress() {
        resetPolling();
    }

    private ProgressBar getProgressBar() {
        return this.progressBar;
    }

    public void setLabelVisibility(int visibility) {
        this.label.setVisibility(visibility);
    }

    public void setLabelText(String message) {
        this.label.setText(message);
    }
}
