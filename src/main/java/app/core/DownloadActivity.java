package app.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vividapplab.browser.plus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The download lists that PanelLauncher and the download notifications open: downloading
 * (download_tab 0, show_style 1) or downloaded (download_tab 1, show_style 2), read from the same
 * sources BatteryStatusPanel counts. A tap pauses a running row, resumes a paused or failed one
 * and plays a downloaded one; each row can be deleted. The rows follow the download messages.
 */
public class DownloadActivity extends BaseActivity {
    public MainActivity2 main;
    public boolean downloaded;
    public TextView title;
    public LinearLayout rows;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast holds only while the Application is a MainActivity2; otherwise it throws.
        main = (MainActivity2) BaseApplication.getInstance();
        setContentView(R.layout.download_list);
        title = findViewById(R.id.download_title);
        rows = findViewById(R.id.download_rows);
        showList(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showList(intent);
    }

    public final void showList(Intent intent) {
        // Either extra can pick the downloaded list; with neither extra the downloading list
        // shows.
        downloaded = intent.getIntExtra(PanelLauncher.EXTRA_TAB, 0) == 1 || intent.getIntExtra("show_style", 1) == 2;
        title.setText(StringResources.getString(this, downloaded ? R.string.ct : R.string.cv));
        refresh();
    }

    /** Downloading: link items in states 0, 5 and 6 and m3u8 sessions in 5 and 6; downloaded: both in state 4. */
    public final List<DownloadItem> getItems() {
        List<DownloadItem> items = new ArrayList<>();
        for (int state : downloaded ? new int[]{4} : new int[]{0, 5, 6}) {
            items.addAll(main.getDownloadList().getByState(state));
            if (state != 0) {
                items.addAll(main.getM3u8DownloadList().getByState(state));
            }
        }
        return items;
    }

    public final void refresh() {
        // Rebuilt from scratch each time, so no row lingers after its item changes state.
        rows.removeAllViews();
        for (DownloadItem item : getItems()) {
            View row = getLayoutInflater().inflate(R.layout.download_row, rows, false);
            ((TextView) row.findViewById(R.id.download_name)).setText(item.getName());
            if (!downloaded) {
                ProgressView progress = new ProgressView(this);
                progress.setTag(item);
                ((ViewGroup) row.findViewById(R.id.download_info)).addView(progress);
            }
            row.setOnClickListener(v -> onRowClick(item));
            row.findViewById(R.id.download_delete).setOnClickListener(v -> {
                main.deleteDownload(item);
                // Only this row goes; the other rows stay until the next refresh.
                rows.removeView(row);
            });
            rows.addView(row);
        }
    }

    public final void onRowClick(DownloadItem item) {
        if (downloaded) {
            play(item);
        } else if (item.getState() == 5) {
            main.pauseDownload(item);
        } else {
            main.retryDownload(item);
        }
    }

    /** Plays the local file (a direct download) or the local .m3u8 (an m3u8 session). */
    public final void play(DownloadItem item) {
        // The m3u8 test comes first; an item that is neither an m3u8 session nor a WebSite must be
        // a Downloadable, or the cast throws.
        String path = item instanceof M3u8Download ? ((M3u8Download) item).getM3u8Path()
                : item instanceof WebSite ? ((WebSite) item).getPath() : ((Downloadable) item).getFilePath();
        // Only m3u8 sessions and DownloadTask rows carry a page URL; for the others it is null.
        String page = item instanceof M3u8Download ? ((M3u8Download) item).getWebUrl()
                : item instanceof DownloadTask ? ((DownloadTask) item).detailUrl : null;
        Intent intent = new Intent(this, ActivityRoutes.playerActivity());
        // The read permission travels with the data URI to the player.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A plain file URI with a generic video type; the player works out the format.
        intent.setDataAndType(Uri.fromFile(new File(path)), "video/*");
        intent.putExtra("download_detail_url", page);
        intent.putExtra("title", item.getName());
        ActivityStarter.start(this, intent);
    }

    @Override
    public void onMessage(Message message) {
        super.onMessage(message);
        // Started, finished, error and failure of a download move its row.
        if (message.what == R.id.lk || message.what == R.id.jw || message.what == R.id.jx || message.what == R.id.id) {
            // Any of these messages rebuilds the whole list rather than one row.
            refresh();
        }
    }
}
