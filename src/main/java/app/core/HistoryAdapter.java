/*
 * Binds history video entries to list rows with a title, a size, a thumbnail and delete and open
 * buttons. bindViewHolder fills each row and stores the VideoInfo as the tag of both buttons and
 * the container, so the click handler reads the item back from the clicked view. Clicks and item
 * state changes become Messages or actions, which are passed to the enclosing binder's dispatch
 * methods together with the row view. setHideActions makes every later bind hide the open button
 * and the divider.
 */
package app.core;

import android.app.Activity;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vividapplab.browser.plus.R;

public class HistoryAdapter
extends ItemViewBinder {
    /**
     * Nothing in this class clears it again, and it only affects rows bound after it is set.
     */
    public boolean hideActions = false;

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListEntry entry) {
        VideoInfo item = (VideoInfo)entry.getData();
        HistoryViewHolder historyViewHolder = (HistoryViewHolder)viewHolder;
        // A null or empty title hides the title view instead of leaving a blank line.
        if (item.getTitle() != null && !"".equals(item.getTitle())) {
            historyViewHolder.titleView.setVisibility(View.VISIBLE);
            historyViewHolder.titleView.setText(item.getTitle());
        } else {
            historyViewHolder.titleView.setVisibility(View.GONE);
        }
        // Sizes below one byte and pending items both show an ellipsis; only a known size on a
        // non-pending item is formatted.
        if (item.getSize() < 1L) {
            historyViewHolder.subtitleView.setText("...");
        } else if (item.isPending()) {
            historyViewHolder.subtitleView.setText("...");
        } else {
            historyViewHolder.subtitleView.setText(StorageUtils.formatSize(item.getSize()));
        }
        String thumbnailUrl = UrlUtils.toImageUrl(item.getThumbnail());
        // A load starts only for a non-empty URL; the image is center-cropped with 5 dp rounded
        // corners converted to pixels.
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            ImageLoader.with(app).load(thumbnailUrl).placeholder(R.drawable.jt).centerCrop().transform(new RoundedCorners(DensityUtils.dpToPx(5.0f))).into(historyViewHolder.thumbnailView);
        }
        // Rows alternate backgrounds by position. Odd positions get f6, and even positions get cs,
        // as does NO_POSITION, because -1 % 2 is -1.
        if (historyViewHolder.getAdapterPosition() % 2 != 1) {
            historyViewHolder.itemContainer.setBackgroundResource(R.color.cs);
        } else {
            historyViewHolder.itemContainer.setBackgroundResource(R.color.f6);
        }
        // The colour and button visibility are reset on every bind because holders are reused for
        // other entries.
        historyViewHolder.subtitleView.setTextColor(Color.rgb(153, 153, 153));
        historyViewHolder.deleteButton.setVisibility(View.VISIBLE);
        historyViewHolder.openButton.setVisibility(View.VISIBLE);
        // The click handler reads the item back from these tags, so they must be set on every
        // bind.
        historyViewHolder.deleteButton.setTag(item);
        historyViewHolder.openButton.setTag(item);
        historyViewHolder.itemContainer.setTag(item);
        historyViewHolder.resumeIfPending(item);
        // Only the row at position 0 shows the divider.
        if (historyViewHolder.getAdapterPosition() != 0) {
            historyViewHolder.divider.setVisibility(View.GONE);
        } else {
            historyViewHolder.divider.setVisibility(View.VISIBLE);
        }
        // This runs last so it overrides the visibility set above; the delete button stays
        // visible.
        if (hideActions) {
            historyViewHolder.openButton.setVisibility(View.GONE);
            historyViewHolder.divider.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ct, viewGroup, false);
        return new HistoryViewHolder(view);
    }

    public void setHideActions() {
        this.hideActions = true;
    }

    class HistoryViewHolder
    extends RecyclerView.ViewHolder
    implements View.OnClickListener,
    TaskStateListener {
        public TextView titleView;
        public TextView subtitleView;
        public TextView deleteButton;
        public TextView openButton;
        public RelativeLayout itemContainer;
        public ImageView thumbnailView;
        public ImageView divider;

        public HistoryViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.ta);
            this.subtitleView = view.findViewById(R.id.tb);
            this.deleteButton = view.findViewById(R.id.gs);
            this.openButton = view.findViewById(R.id.gu);
            this.itemContainer = view.findViewById(R.id.ow);
            this.thumbnailView = view.findViewById(R.id.t9);
            this.divider = view.findViewById(R.id.gt);
            this.deleteButton.setOnClickListener(this);
            this.openButton.setOnClickListener(this);
            this.deleteButton.setText(this.getString(R.string.mb));
            this.openButton.setText(this.getString(R.string.mc));
        }

        public final String getString(int resId, Object ... args) {
            return StringResources.format(app, resId, args);
        }

        /**
         * Plays a fly animation from the delete button to view e6 of the current activity when
         * both exist, then dispatches a Message whose what is the given code and whose obj is the
         * item. If no activity or target view is found, the animation is skipped but the message
         * is still sent.
         */
        public final void notifyAction(VideoInfo item, int what) {
            View view;
            Activity activity = app.getCurrentActivity();
            if (activity != null && (view = activity.findViewById(R.id.e6)) != null) {
                view.setVisibility(View.VISIBLE);
                FlyAnimation.play(app.getCurrentActivity(), this.deleteButton, view, R.drawable.jk);
            }
            Message message = Message.obtain();
            message.what = what;
            message.obj = item;
            HistoryAdapter.this.dispatch(this.itemView, message);
        }

        public final void resumeIfPending(VideoInfo item) {
            MainActivity2 application = (MainActivity2)BaseApplication.getInstance();
            ItemType itemType = application.getBrowserState().findItem(String.valueOf(item.getId()));
            // state 3: keep listening for updates of this item; an untracked item has no state
            if (itemType != null && itemType.getState() == 3) {
                application.getConfigStore().addListener(this, itemType, item);
            }
        }

        @Override
        public void onClick(View view) {
            // When offline, a tap on either button only shows a toast and nothing is dispatched.
            if (!NetworkUtils.isConnected(app)) {
                Toasts.show(app, this.getString(R.string.j6));
                return;
            }
            int id = view.getId();
            // Delete goes through notifyAction so the animation plays; open dispatches code lm
            // directly with the tagged item. A view with any other id does nothing.
            if (id != R.id.gs) {
                if (id == R.id.gu) {
                    Analytics.logEvent(app, EventNames.CATEGORY, EventNames.ACTION_CLICK, EventNames.LABEL_OPEN);
                    Message message = Message.obtain();
                    message.what = R.id.lm;
                    message.obj = view.getTag();
                    HistoryAdapter.this.dispatch(this.itemView, message);
                    return;
                }
            } else {
                Analytics.logEvent(app, EventNames.CATEGORY, EventNames.ACTION_CLICK, EventNames.LABEL_DELETE);
                this.notifyAction((VideoInfo)view.getTag(), R.id.ll);
            }
        }

        @Override
        public void onStateChanged(ItemType itemType, StateEvent stateEvent, Object object) {
            // Any state change, whatever the event, makes the binder dispatch action ln for this
            // row.
            HistoryAdapter.this.dispatchAction(this.itemView, R.id.ln);
        }
    }

}
