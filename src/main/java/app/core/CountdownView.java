/*
 * Shows the time left from UnlockHelper as h:mm:ss and fills a circular bar by how much of a day
 * has passed. A self-repeating message with code 2 drives it. Attaching to the window schedules
 * the first tick a second later, each tick redraws and schedules the next, and detaching cancels
 * the pending one. Code 1 stops the ticks and blanks the text; code 3 blanks it and resumes
 * ticking after three seconds.
 */
package app.core;

import android.content.Context;
import android.os.Message;
import android.widget.TextView;

import com.vividapplab.browser.plus.R;

import java.util.Locale;

import net.nc.view.CircleProgressBar;

/** Shows the remaining unlock time and refreshes it every second. */
public class CountdownView extends BaseRecyclerPanel<MainActivity2> {

    public CountdownView(Context context) {
        super(context);
        setContentLayout(R.layout.ed);
    }

    public void bindItem(HistoryItem item) {
    }

    @Override
    public void handleMessage(Message message) {
        // Only the panel's own tick (2) redraws the text and schedules the next one, giving one
        // tick every second; bus messages start no chain.
        if (message.what == 2) {
            updateCountdown(2);
        }
    }

    @Override
    public void updateCountdown(int what) {
        if (what == 2) {
            updateCountdownText();
            scheduleMessage(2, 1000L);
        } else if (what == 1) {
            cancelMessage(2);
            TextView tv = findViewById(R.id.tv);
            if (tv == null) {
                return;
            }
            tv.setText("");
        } else if (what == 3) {
            TextView tv = findViewById(R.id.tv);
            if (tv == null) {
                return;
            }
            tv.setText("");
            scheduleMessage(2, 3000L);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleMessage(2, 1000L);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here means no tick runs against a view that has left the window.
        cancelMessage(2);
    }

    public final void updateCountdownText() {
        TextView tv = findViewById(R.id.tv);
        if (tv == null) {
            return;
        }
        long remain = UnlockHelper.getRemainingTime();
        if (remain <= 0) {
            tv.setText("");
        } else {
            // Example: 3,723,000 ms left gives h = 1, m = 123,000 / 60,000 = 2 and s = 3,000 /
            // 1,000 = 3, shown as 1:02:03; hours are not capped at 24.
            long h = remain / 3600000L;
            long m = (remain - h * 3600000L) / 60000L;
            long s = (remain - h * 3600000L - m * 60000L) / 1000L;
            tv.setText(String.format(Locale.ENGLISH, "%d:%02d:%02d", h, m, s));

            CircleProgressBar progressBar = findViewById(R.id.oi);
            if (progressBar != null) {
                // one day in milliseconds
                long total = 86400000L;
                // Integer division runs before rounding, and the bar shows the elapsed share of a
                // day in degrees: 6 h left is 21,600,000 * 360 / 86,400,000 = 90, so progress is
                // 270.
                int progress = 360 - Math.round(remain * 360 / total);
                progressBar.setProgress(progress);
            }
        }
    }

}
