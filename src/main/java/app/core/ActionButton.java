/*
 * A clickable panel showing layout e1; each click passes the host's top activity to
 * ActionDispatcher with the "button" key, but only when that activity is an Activity.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import com.vividapplab.browser.plus.R;

public class ActionButton extends BaseRecyclerPanel<MainActivity2> {
    public ActionButton(Context context) {
        super(context);
        setupButton();
    }

    public final void setupButton() {
        setContentLayout(R.layout.e1);
        setOnClickListener(v -> {
            onButtonClick();
        });
    }

    public final void onButtonClick() {
        Context context = host.getTopActivity();
        // Any other context, including null, skips the dispatch.
        if (context instanceof Activity) {
            ActionDispatcher.dispatch(context, "button");
        }
    }
}
