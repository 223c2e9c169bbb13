/*
 * Shows an onboarding pager of two or three image pages, then hands off to a home fragment.
 * onCreateView builds the pager and indicator in code, swaps them into the layout and calls
 * setupPager to attach the adapters and the next button. updateNextButton shows the button on the
 * last page and schedules an auto-advance message. handleMessage clicks the button when that
 * message arrives. The click turns off the guide preference and replaces this fragment with the
 * home screen.
 */
package app.core;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.vividapplab.browser.plus.R;

public class PagerFragment
extends BaseFragment<MainActivity2> {
    public TextView nextButton;
    public AdapterPagerBridge pagerAdapter;
    public PageAdapter pageAdapter;
    public PageIndicator pageIndicator;
    public GuideViewPager viewPager;
    public View rootView;
    /**
     * While this is false, a splash-slot message in handleMessage records a skip.
     */
    public boolean splashShown = false;

    /**
     * Does nothing when the fragment has no activity or the activity is finishing. Otherwise the
     * full version gets HomeFragment and other versions get SimpleHomeFragment, placed in
     * container i0 and made the primary navigation fragment.
     */
    public final void replaceContent() {
        if (this.getActivity() == null) {
            return;
        }
        if (this.getActivity().isFinishing()) {
            return;
        }
        BaseFragment<MainActivity2> baseFragment = this.app.isFullVersion() ? new HomeFragment() : new SimpleHomeFragment();
        FragmentTransaction transaction = this.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.i0, baseFragment);
        transaction.show(baseFragment);
        transaction.setPrimaryNavigationFragment(baseFragment);
        transaction.commit();
    }

    public final void setupPager() {
        this.pageAdapter = new PageAdapter();
        this.pagerAdapter = new AdapterPagerBridge(this.pageAdapter);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.pageIndicator.setViewPager(this.viewPager);
        this.pageIndicator.setOnPageChangeListener(new PagerListener(this));
        ((TextView)this.rootView.findViewById(R.id.e2)).setText(StringResources.getString(this.getContext(), R.string.j8));
        // Cancels any pending auto-advance first, so a manual tap and the timer do not both
        // replace the content, then turns the guide off in preferences.
        this.nextButton.setOnClickListener(view -> {
            this.removeMessages(R.id.j0);
            this.app.getPrefs().setShowGuide(false);
            this.replaceContent();
        });
    }

    public final void updateNextButton() {
        // on the last page, show the button and move on automatically after a delay
        if (this.viewPager.getCurrentItem() == this.pagerAdapter.getCount() - 1) {
            // Example: with 3 pages, reaching index 2 schedules message j0 for 2 s later, and
            // leaving that page removes it.
            this.sendEmptyMessageDelayed(R.id.j0, 2000L);
            this.nextButton.setVisibility(View.VISIBLE);
        } else {
            this.removeMessages(R.id.j0);
            this.nextButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void handleMessage(Message message) {
        int what = message.what;
        // Message j0 is the auto-advance timer and clicks the next button. km recounts the pages,
        // refreshes the bridge adapter and re-evaluates the button. nz with the splash ad key
        // records a skip unless the splash was shown, then writes k3 into the message's arg1.
        if (what != R.id.j0) {
            if (what != R.id.km) {
                if (what == R.id.nz && message.obj.equals(AdSlot.SPLASH.getKey())) {
                    if (!this.splashShown) {
                        AdSlot.SPLASH.recordSkip();
                    }
                    message.arg1 = R.id.k3;
                }
            } else {
                this.pageAdapter.updateCount();
                this.pagerAdapter.refresh();
                this.updateNextButton();
            }
        } else {
            this.nextButton.performClick();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back always leaves the guide for the home screen and reports the event as consumed, but
        // unlike the next button it does not clear the show-guide preference.
        this.replaceContent();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.c9, viewGroup, false);
        // The code-built pager and indicator get the same ids as the layout placeholders they
        // replace, so the lookups below find the new views.
        ViewGroup pager = new GuideViewPager(this.app);
        pager.setId(R.id.tp);
        PageIndicator indicator = new PageIndicator(this.app);
        indicator.setId(R.id.mx);
        indicator.setSelectedColour(this.getResources().getColor(R.color.ao));
        indicator.setUnselectedColour(Color.LTGRAY);
        ViewUtils.replaceView(this.rootView.findViewById(R.id.tp), pager);
        ViewUtils.replaceView(this.rootView.findViewById(R.id.mx), indicator);
        this.viewPager = this.rootView.findViewById(R.id.tp);
        this.pageIndicator = this.rootView.findViewById(R.id.mx);
        this.nextButton = this.rootView.findViewById(R.id.e2);
        this.nextButton.setText(StringResources.getString(this.app, R.string.j8));
        this.setupPager();
        return this.rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.viewPager.pause();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.getActivity() != null) {
            StatusBarUtils.setStatusBarColor(this.getActivity(), Color.TRANSPARENT);
        }
    }

    class PageAdapter
    extends BaseAdapter {
        public int count;

        public PageAdapter() {
            this.updateCount();
        }

        @Override
        public int getCount() {
            return this.count;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0L;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // A new page is inflated on every call; convertView is not reused.
            View page = View.inflate(PagerFragment.this.app, R.layout.cq, null);
            ImageView imageView = page.findViewById(R.id.gk);
            TextView textView = page.findViewById(R.id.dp);
            TextView titleView = page.findViewById(com.mopub.mobileads.base.R.id.title);
            int backgroundRes = R.color.e0;
            int imageRes = R.drawable.h9;
            int textRes = R.string.j9;
            int titleRes;
            // Position 0 uses the default image h9, background e0 and text j9, with title jb.
            // Positions 1 and 2 use their own image, colour, text and title. Any other position
            // keeps the defaults, with title j9.
            if (position != 0) {
                if (position != 1) {
                    if (position != 2) {
                        titleRes = R.string.j9;
                    } else {
                        imageRes = R.drawable.ha;
                        backgroundRes = R.color.e2;
                        textRes = R.string.ja;
                        titleRes = R.string.jd;
                    }
                } else {
                    imageRes = R.drawable.h_;
                    backgroundRes = R.color.e1;
                    textRes = R.string.j_;
                    titleRes = R.string.jc;
                }
            } else {
                titleRes = R.string.jb;
            }
            imageView.setImageResource(imageRes);
            page.setBackgroundResource(backgroundRes);
            textView.setText(StringResources.getString(PagerFragment.this.app, textRes));
            titleView.setText(StringResources.getString(PagerFragment.this.app, titleRes));
            // The title and text are filled in but then hidden, so only the image and background
            // show.
            titleView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            return page;
        }

        public void updateCount() {
            // The full version shows 3 pages and other versions show 2, so the third page appears
            // only in the full version.
            this.count = ((MainActivity2)PagerFragment.this.app).isFullVersion() ? 3 : 2;
        }
    }

}
