/*
 * A panel view with three text buttons and two clickable side panels, each side panel carrying a
 * count badge. The constructor inflates the layout, routes taps on all five views to the shared
 * onClick, and hides views according to mode. onClick turns button taps into messages, and turns
 * side-panel taps into an onTabChanged call plus a PanelLauncher call. refreshCounts runs on
 * attach and for tab index 3, and fills the badges from the app's two download lists. onTabChanged
 * restyles the panels for indexes 4 and 5 only in mode 3.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.vividapplab.browser.plus.R;

import java.util.List;

public class BatteryStatusPanel extends BaseRecyclerPanel<MainActivity2> implements View.OnClickListener {

    /**
     * Set once in the constructor and read again by onClick and onTabChanged. Modes 1 and 3 hide
     * the three buttons; any other value keeps them and may hide both side panels.
     */
    public int mode;

    public TextView firstButton;
    public TextView secondButton;
    public TextView thirdButton;

    public View rightPanel;
    public View leftPanel;
    public TextView rightCountView;
    public TextView leftLabel;
    public TextView rightLabel;
    public TextView leftCountView;

    public BatteryStatusPanel(Context context, int mode) {
        super(context);

        this.setContentLayout(R.layout.b0);

        this.firstButton = findViewById(R.id.cg);
        this.secondButton = findViewById(R.id.cc);
        this.thirdButton = findViewById(R.id.cf);

        this.leftPanel = findViewById(R.id.ce);
        this.rightPanel = findViewById(R.id.cd);

        this.leftCountView = leftPanel.findViewById(R.id.eb);
        this.rightCountView = rightPanel.findViewById(R.id.e_);

        this.leftLabel = leftPanel.findViewById(R.id.ea);
        this.rightLabel = rightPanel.findViewById(R.id.e9);

        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);
        rightPanel.setOnClickListener(this);
        leftPanel.setOnClickListener(this);

        this.mode = mode;
        if (mode == 1) {
            firstButton.setVisibility(GONE);
            secondButton.setVisibility(GONE);
            thirdButton.setVisibility(GONE);
        } else if (mode == 3) {
            firstButton.setVisibility(GONE);
            secondButton.setVisibility(GONE);
            thirdButton.setVisibility(GONE);
        } else {
            // Only in the default mode are both side panels hidden, and only when
            // app.isPanelEnabled() is false.
            if (!app.isPanelEnabled()) {
                rightPanel.setVisibility(GONE);
                leftPanel.setVisibility(GONE);
            }
            // After this, lookups by R.id.ea no longer return this label.
            leftLabel.setId(R.id.e6);
        }

        // Texts are set in every mode, even on buttons hidden above.
        firstButton.setText(getString(R.string.cw));
        secondButton.setText(getString(R.string.cs));
        thirdButton.setText(getString(R.string.cu));
        leftLabel.setText(getString(R.string.cv));
        rightLabel.setText(getString(R.string.ct));
    }

    /**
     * Formats resource resId with args through StringResources against the app; the constructor
     * passes no args.
     */
    public final String getString(int resId, Object... args) {
        return StringResources.format(app, resId, args);
    }

    /**
     * Shows the badge only for positive values, and the text is updated either way; 3 shows "3",
     * while 0 or a negative count hides the view holding that number.
     */
    public final void setCount(TextView textView, int value) {
        if (value > 0) {
            textView.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(GONE);
        }
        textView.setText(String.valueOf(value));
    }

    /** The browser's name for setState. */
    public void setMode(int mode) {
        setState(mode);
    }

    /**
     * Chooses between two top drawables by isActive; setThirdIcon and setFirstIcon follow the same
     * pattern for their own buttons.
     */
    public void setSecondIcon(boolean isActive) {
        if (isActive) {
            setTopDrawable(secondButton, R.drawable.iv);
        } else {
            setTopDrawable(secondButton, R.drawable.iu);
        }
    }

    public void setThirdIcon(boolean isActive) {
        if (isActive) {
            setTopDrawable(thirdButton, R.drawable.ix);
        } else {
            setTopDrawable(thirdButton, R.drawable.iw);
        }
    }

    public void setFirstIcon(boolean isActive) {
        if (isActive) {
            setTopDrawable(firstButton, R.drawable.ir);
        } else {
            setTopDrawable(firstButton, R.drawable.iq);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Counts are recomputed on every attach, so they match the lists at that moment.
        refreshCounts();
    }

    @Override
    public void onClick(View v) {
        Message msg = Message.obtain();
        // The three buttons each send the message with their own what code. The right and left
        // panels select tab 4 or 5 and open a PanelLauncher screen, and in mode 1 they also send
        // R.id.l8 to the app.
        switch (v.getId()) {
            case R.id.cc:
                msg.what = R.id.l9;
                sendMessage(msg);
                break;
            case R.id.cd:
                onTabChanged(4);
                PanelLauncher.openSecondary(getContext());
                if (mode == 1) {
                    app.sendEmpty(R.id.l8);
                }
                break;
            case R.id.ce:
                onTabChanged(5);
                PanelLauncher.openPrimary(getContext());
                if (mode == 1) {
                    app.sendEmpty(R.id.l8);
                }
                break;
            case R.id.cf:
                msg.what = R.id.lb;
                sendMessage(msg);
                break;
            case R.id.cg:
                msg.what = R.id.lc;
                sendMessage(msg);
                break;
        }
    }

    public void refreshCounts() {
        MainActivity2 mainApp = (MainActivity2) BaseApplication.getInstance();
        DownloadList downloadList = mainApp.getDownloadList();
        M3u8DownloadList m3u8List = mainApp.getM3u8DownloadList();
        // Left count sums link types 0, 5 and 6 with m3u8 download types 5 and 6.
        int leftCount = downloadList.getByState(0).size()
                + downloadList.getByState(5).size()
                + downloadList.getByState(6).size()
                + m3u8List.getByState(5).size()
                + m3u8List.getByState(6).size();
        // Sums the five list sizes; for example 2 + 0 + 1 + 0 + 3 gives a badge of 6.
        setCount(leftCountView, leftCount);

        // The right badge counts the state-4 entries whose id UnlockHelper does not report as
        // unlocked; 5 entries with 2 unlocked give 3.
        List<DownloadItem> hiddenLinks = downloadList.getByState(4);
        int rightCount = 0;
        for (int i = 0; i < hiddenLinks.size(); i++) {
            DownloadItem link = hiddenLinks.get(i);
            if (!UnlockHelper.isUnlocked(link.getId())) {
                rightCount++;
            }
        }
        setCount(rightCountView, rightCount);
    }

    /**
     * Sets resId as the top compound drawable and clears the other three sides, since 0 means no
     * drawable.
     */
    public final void setTopDrawable(TextView textView, int resId) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    @Override
    public void onTabChanged(int tabIndex) {
        // In mode 3, index 5 highlights the left panel and 4 the right, each swapping backgrounds,
        // label icons and colours and logging an analytics event. Index 3 refreshes the counts in
        // any mode, and other indexes do nothing.
        switch (tabIndex) {
            case 5:
                if (this.mode == 3) {
                    leftPanel.setBackgroundResource(R.color.ao);
                    rightPanel.setBackgroundResource(R.drawable.af);
                    setTopDrawable(leftLabel, R.drawable.gr);
                    setTopDrawable(rightLabel, R.drawable.it);
                    leftLabel.setTextColor(Color.WHITE);
                    rightLabel.setTextColor(Color.GRAY);
                    Analytics.logEvent(this.app, AnalyticsKeys.SCREEN, AnalyticsKeys.ACTION, AnalyticsKeys.LEFT_PANEL_LABEL);
                }
                break;
            case 4:
                if (this.mode == 3) {
                    leftPanel.setBackgroundResource(R.drawable.af);
                    rightPanel.setBackgroundResource(R.color.ao);
                    setTopDrawable(leftLabel, R.drawable.gs);
                    setTopDrawable(rightLabel, R.drawable.is);
                    leftLabel.setTextColor(Color.GRAY);
                    rightLabel.setTextColor(Color.WHITE);
                    Analytics.logEvent(this.app, AnalyticsKeys.SCREEN, AnalyticsKeys.ACTION, AnalyticsKeys.RIGHT_PANEL_LABEL);
                }
                break;
            case 3:
                refreshCounts();
                break;
        }
    }
}
