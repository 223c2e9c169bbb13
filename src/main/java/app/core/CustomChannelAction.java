/*
 * A debug-menu action that reads the activity's input field, rejects an empty entry with a toast,
 * and otherwise sets the SDK channel and confirms it with a toast.
 */
package app.core;

import android.text.TextUtils;
import android.widget.Toast;

/** Debug menu: the channel typed into the input field becomes the SDK's channel. */
public class CustomChannelAction implements DebugActivity.DebugAction {
    public final DebugActivity activity;

    public CustomChannelAction(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        // The trim makes input made only of spaces count as empty.
        String channel = DebugActivity.getInputField(activity).getText().toString().trim();
        if (TextUtils.isEmpty(channel)) {
            Toast.makeText(activity, "Enter a channel first", Toast.LENGTH_SHORT).show();
            return;
        }
        // The channel is applied to the shared SDK instance.
        SdkHolder.getInstance().setChannel(channel);
        Toast.makeText(activity, "Channel: " + channel, Toast.LENGTH_SHORT).show();
    }
}
