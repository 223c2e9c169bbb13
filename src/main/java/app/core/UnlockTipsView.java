/*
 * Lays out a horizontal, vertically centered row: a lock icon followed by an 11sp text from a
 * string resource. It has no state, and all of it is built in the constructor.
 */
package app.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vividapplab.browser.plus.R;

/** A locked video row's hint: a lock and what unlocks it. */
public class UnlockTipsView extends LinearLayout {

    public UnlockTipsView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ImageView lock = new ImageView(context);
        lock.setImageResource(R.drawable.k0);
        // Sizing the icon as 16dp through dp2px keeps its size the same across screen densities.
        addView(lock, new LayoutParams(DensityUtils.dp2px(context, 16), DensityUtils.dp2px(context, 16)));
        TextView tips = new TextView(context);
        tips.setText(StringResources.getString(context, R.string.lv));
        tips.setTextSize(11);
        addView(tips);
    }
}
