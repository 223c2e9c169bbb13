/*
 * Builds a clickable full-size frame and moves the offer's ad view into it. With no ad view, an
 * empty frame is shown.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vividapplab.browser.plus.R;

/** The FUNC_OFFER screen over the home screen: the offer's ad view; Back leaves it. */
public class OfferFragment extends BaseFragment<MainActivity2> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundResource(R.color.ao);
        // A clickable root takes the touches, so they do not fall through to the home screen
        // underneath.
        root.setClickable(true);
        View offer = AdSlot.FUNC_OFFER.getView();
        if (offer != null) {
            // A View can have only one parent, and addView throws if it still has one. The ad view
            // is therefore taken out of its previous container first.
            ViewUtils.detachView(offer);
            root.addView(offer);
        }
        return root;
    }
}
