/*
 * Builds its layout in code: a title, a single-line name field holding the given name, the url,
 * and Cancel and OK buttons. OK trims the typed name, saves, then dismisses; Cancel only
 * dismisses. save fills a HistoryItem with an id, title, url, the current time and the icon path.
 * It then hands the item, in a HandlerEvent tagged R.id.l_, to a new CategoryItemSaver.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vividapplab.browser.plus.R;

/**
 * Asks for the name a website is saved under (its title to begin with) and saves it with its url
 * and icon into the search index through CategoryItemSaver, whose outcome goes to the listener.
 */
public class SaveWebsiteDialog extends Dialog {
    public final String url;
    public final String iconPath;
    public final RequestResultListener listener;
    public final EditText nameInput;
    public final Button saveButton;
    public final Button cancelButton;

    public SaveWebsiteDialog(Activity activity, String name, String url, String iconPath, RequestResultListener listener) {
        super(activity);
        this.url = url;
        this.iconPath = iconPath;
        this.listener = listener;
        // 16dp of padding, converted to pixels for this screen's density.
        int pad = DensityUtils.dp2px(activity, 16);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(activity);
        title.setText(StringResources.getString(activity, R.string.save_website));
        title.setTextColor(Color.BLACK);
        title.setTextSize(18);
        root.addView(title);
        nameInput = new EditText(activity);
        nameInput.setSingleLine(true);
        nameInput.setText(name);
        root.addView(nameInput);
        TextView urlView = new TextView(activity);
        urlView.setText(url);
        root.addView(urlView);
        LinearLayout buttons = new LinearLayout(activity);
        cancelButton = new Button(activity);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(v -> dismiss());
        saveButton = new Button(activity);
        saveButton.setText(android.R.string.ok);
        saveButton.setOnClickListener(v -> {
            // Trimming first turns a whitespace-only name such as "   " into an empty one, so save
            // falls back to the url as the title.
            save(nameInput.getText().toString().trim());
            dismiss();
        });
        buttons.addView(cancelButton);
        buttons.addView(saveButton);
        root.addView(buttons);
        setContentView(root);
    }

    /** An empty name saves the site under its url; the same url is saved under the same id. */
    public void save(String name) {
        HistoryItem item = new HistoryItem();
        item.setId(url.hashCode());
        item.setTitle(TextUtils.isEmpty(name) ? url : name);
        item.setUrl(url);
        // The save time in epoch milliseconds.
        item.setTimestamp(System.currentTimeMillis());
        MediaIconStore.setIcon(item.getMediaInfo(), iconPath);
        // A new saver is made for each save and is given the listener that was passed to the
        // dialog.
        new CategoryItemSaver(BaseApplication.getInstance(), listener).run(new HandlerEvent(R.id.l_, item));
    }
}
