/*
 * Each time the drawer opens, picks the download icon in the drawer view: one drawable when the
 * host's app reports pending downloads, another otherwise.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.vividapplab.browser.plus.R;

public class DrawerToggleListener extends DrawerLayout.SimpleDrawerListener {

    public final HomeFragment host;

    public DrawerToggleListener(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        ImageView icDownload = drawerView.findViewById(R.id.tu);
        // The lookup yields null when the opened drawer view has no such child, and the icon is
        // then left as it was.
        if (icDownload != null) {
            int resId = host.app.hasPendingDownloads() ? R.drawable.jz : R.drawable.k0;
            icDownload.setImageResource(resId);
        }
    }
}
