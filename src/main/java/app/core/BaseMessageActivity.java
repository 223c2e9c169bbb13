package app.core;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * FragmentActivity base of DebugActivity: setupContent runs once the subclass has set its content,
 * onResumeHook on every resume.
 */
public class BaseMessageActivity extends FragmentActivity {
    public static final String TAG = "BaseMessageActivity";

    /**
     * onPostCreate follows onCreate, so views set there already exist when setupContent runs.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeHook();
    }

    public void setupContent() {
    }

    public void onResumeHook() {
    }
}
