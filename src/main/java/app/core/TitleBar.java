/*
 * Builds one TextView in the panel and adds it as a child.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import com.vividapplab.browser.plus.R;

/** The home screen's title: the app's name. */
public class TitleBar extends BaseRecyclerPanel<MainActivity2> {
    public final TextView titleView;

    public TitleBar(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setText(R.string.app_name);
        // 20 sp, bold, in the R.color.bs colour and centred vertically.
        titleView.setTextSize(20);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(getResources().getColor(R.color.bs));
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp is converted to pixels for this screen and used on all four sides.
        int pad = DensityUtils.dp2px(context, 12);
        titleView.setPadding(pad, pad, pad, pad);
        addView(titleView);
    }
}
