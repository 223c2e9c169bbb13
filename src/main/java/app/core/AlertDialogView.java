/*
 * A centered dialog with two buttons. The constructor sizes the window from the screen, makes the
 * close view dismiss the dialog, and binds the title, message and button views that the setters
 * write to. The setters only work after construction, because the fields are bound there. The
 * buttons have no listener until one is set.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.vividapplab.browser.plus.R;

public class AlertDialogView extends Dialog {

    public Button mPositiveBtn;
    public Button mNegativeBtn;

    public TextView mTitleText;
    public TextView mMessageText;

    public AlertDialogView(Context context) {

        super(context, R.style.e8);

        setContentView(R.layout.bs);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is four fifths and height three fifths of the screen, so 1080 x 1920 gives 864 x
        // 1152.
        layoutParams.width = DensityUtils.getScreenWidth(context) * 4 / 5;
        layoutParams.height = (DensityUtils.getScreenHeight(context) * 3) / 5;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);


        findViewById(R.id.hk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initDialog();
    }

    public final void initDialog() {
        bindButtons();
    }

    /**
     * Overrides Dialog.setTitle(int), so the text goes into the layout's title view instead of the
     * window title.
     */
    public void setTitle(int titleId) {
        this.mTitleText.setText(StringResources.getString(getContext(), titleId));
    }

    public final void bindButtons() {
        // Both buttons get their fixed labels from string resources here, before any caller can
        // change them.
        mPositiveBtn = findViewById(R.id.c6);
        mPositiveBtn.setText(StringResources.getString(getContext(), R.string.e1));
        mNegativeBtn = findViewById(R.id.c5);
        mNegativeBtn.setText(StringResources.getString(getContext(), R.string.e2));
        mTitleText = findViewById(R.id.b9);
        mMessageText = findViewById(R.id.b8);
    }

    public void setNegativeListener(View.OnClickListener listener) {
        mNegativeBtn.setOnClickListener(listener);
    }

    public void setTitleText(String title) {
        mTitleText.setText(title);
    }

    public void setMessageText(CharSequence message) {
        mMessageText.setText(message);
    }

    public void setMessageText(int message) {
        mMessageText.setText(StringResources.getString(getContext(), message));
    }

    public void setPositiveListener(View.OnClickListener listener) {
        mPositiveBtn.setOnClickListener(listener);
    }

}
