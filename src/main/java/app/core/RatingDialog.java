/*
 * Shows a dialog whose texts come from string resources, with an OK button that just closes it and
 * a rate button that opens the app's store listing. Rating first checks connectivity, then starts
 * the intent from buildMarketIntent and closes the dialog whether or not starting succeeds.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.vividapplab.browser.plus.R;

/**
 * Dialog that offers to open the app's page in the store.
 */
public class RatingDialog extends Dialog implements View.OnClickListener {
    public View okButton;
    public TextView rateButton;

    public RatingDialog(Context context) {
        super(context);

        // A transparent window background lets the layout's own shape show; tapping outside does
        // not close the dialog, so a button must be used.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setContentView(R.layout.bw);
        this.setCanceledOnTouchOutside(false);

        TextView tv = findViewById(R.id.g1);

        tv.setText(StringResources.getString(getContext(), R.string.f8));

        okButton = findViewById(R.id.ok);
        okButton.setOnClickListener(this);
        rateButton = findViewById(R.id.ol);
        rateButton.setText(StringResources.getString(getContext(), R.string.f6));
        rateButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.s3)).setText(StringResources.getString(getContext(), R.string.f7));
        ((TextView) findViewById(R.id.s_)).setText(StringResources.getString(getContext(), R.string.av));
    }

    public Intent buildMarketIntent(Context context) {
        // The listing URI is built from the running package's name.
        Uri uri = Uri.parse("http://market.android.com/details?id=" + context.getPackageName());

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // When the store app is installed the intent is pinned to it. Otherwise it is left open to
        // any handler, and null is returned if no activity can view a web URL.
        if (PackageUtils.isInstalled(context, "com.android.vending")) {
            intent.setPackage("com.android.vending");
        } else {
            // Use some other app which responds to an http uri(url)
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"));

            if (context.getPackageManager().resolveActivity(webIntent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                // no app could handle the intent.
                return null;
            }
        }

        // NEW_TASK is needed because the intent is started from the application context, not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    @Override
    public void onClick(View v) {
        if (v == okButton) {
            dismiss();
        } else if (v == rateButton) {
            ContextWrapper app = BaseApplication.getInstance();
            // Without a connection only a toast is shown and the dialog stays open.
            if (!NetworkUtils.isConnected(app)) {
                Toast.makeText(BaseApplication.getInstance(),
                        StringResources.getString(getContext(), R.string.f_),
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // Any exception while starting the activity shows a failure toast, and the dialog is
            // closed either way.
            try {
                app.startActivity(buildMarketIntent(BaseApplication.getInstance()));
                dismiss();
            } catch (Exception e) {
                Toast.makeText(BaseApplication.getInstance(),
                        StringResources.getString(getContext(), R.string.f9),
                        Toast.LENGTH_SHORT).show();

                dismiss();
            }
        }
    }
}
