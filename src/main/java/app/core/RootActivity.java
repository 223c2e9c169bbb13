/*
 * Sets a bare FrameLayout as the content and, on a fresh start only, puts the first fragment in
 * it: the guide pager while the prefs ask for the guide, otherwise the full or simple home screen
 * depending on isFullVersion.
 */
package app.core;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.vividapplab.browser.plus.R;

/**
 * The main screen: holds the fragment container R.id.i0 and shows the first-run guide while it is
 * due, else the home screen.
 */
public class RootActivity extends HostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.i0);
        setContentView(container);
        // On recreation the FragmentManager restores the fragment itself, so replacing it again
        // would swap in a new instance.
        if (savedInstanceState == null) {
            MainActivity2 app = (MainActivity2) getApp();
            Fragment fragment;
            if (app.getPrefs().isShowGuide()) {
                fragment = new PagerFragment();
            } else {
                fragment = app.isFullVersion() ? new HomeFragment() : new SimpleHomeFragment();
            }
            // commitNow attaches the fragment before onCreate returns. Making it the primary
            // navigation fragment gives its child fragments first claim on back presses.
            getSupportFragmentManager().beginTransaction().replace(R.id.i0, fragment)
                    .setPrimaryNavigationFragment(fragment).commitNow();
        }
    }

    @Override
    public HostedHandler createHandler() {
        return null;
    }
}
