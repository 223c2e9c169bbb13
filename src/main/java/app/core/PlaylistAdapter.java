/*
 * Binds history items into RecyclerView rows, each showing a thumbnail and title, with a menu area
 * that holds an unlock countdown, unlock tips or nothing. Clicks and long clicks do not act
 * directly. Instead they send Android Messages carrying the item or its URL, either through
 * postMessage on the row or through the application. An item counts as locked when the application
 * has no pending downloads and the item is locked but not yet unlocked. The same test decides both
 * what a click does and what the menu area shows.
 */
package app.core;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vividapplab.browser.plus.R;

public class PlaylistAdapter extends BaseItemBinder {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, ItemModel data) {
        final Context context = holder.itemView.getContext();
        final HistoryItem item = (HistoryItem) data.getData();
        final ItemViewHolder vh = (ItemViewHolder) holder;
        // A null item gets only the placeholder, and binding stops there, so the title, listeners
        // and menu area keep whatever an earlier bind set on this holder.
        if (item != null) {
            String thumbnail = ThumbnailUtil.getThumbnailUrl(item);
            if (!TextUtils.isEmpty(thumbnail)) {
                // The 5 dp corner radius is converted to pixels for the screen density, and the
                // placeholder shows until the image loads.
                ImageLoader.with(context)
                        .load(thumbnail)
                        .placeholder(R.drawable.jt)
                        .centerCrop()
                        .transform(new RoundedCorners(DensityUtils.dpToPx(5f)))
                        .into(vh.thumbnail);
            } else {
                vh.thumbnail.setImageResource(R.drawable.jt);
            }
        } else {
            vh.thumbnail.setImageResource(R.drawable.jt);
            return;
        }
        // title
        vh.title.setText(item.getName());
        // click listener for container
        vh.container.setOnClickListener(v -> {
            // A locked item is not played: the item is posted with the unlock message id, and the
            // return skips both analytics and playback.
            if (!application.hasPendingDownloads() && item.isLocked() && !item.isUnlocked()) {
                Message msg = Message.obtain();
                msg.what = R.id.ku;
                msg.obj = item;
                postMessage(vh.itemView, msg);
                return;
            }
            // publish play event
            String playName = item.getName();
            if (!TextUtils.isEmpty(playName)) {
                // Names longer than 36 characters are cut to their first 36, so a 50-character
                // name is tracked by its first 36. An empty name skips this event, but the generic
                // play event below is still logged.
                if (playName.length() > 36)
                    playName = playName.substring(0, 36);
                Analytics.trackEvent(BaseApplication.getInstance(), Constants.CATEGORY_PLAYLIST, Constants.ACTION_PLAY, String.format(ResourceStrings.getString(application, Constants.PLAY_NAME_FORMAT), playName));
            }
            Analytics.logEvent(BaseApplication.getInstance(), Constants.CATEGORY_PLAYLIST, Constants.ACTION_PLAY, Constants.LABEL_PLAY);
            playItem(item.getUrl());
        });
        vh.container.setOnLongClickListener(v -> {
            // Waiting items show a toast and consume the long click. Otherwise the message is sent
            // and the long click is consumed too, so no click follows.
            if (item.getStatus() == HistoryItem.STATE_WAITING) {
                ToastUtils.show(v.getContext(), ResourceStrings.getString(v.getContext(), R.string.b));
                return true;
            }
            Message msg = Message.obtain();
            msg.what = R.id.jm;
            msg.obj = item;
            // Unlike the locked-click path, this message goes through the application's
            // sendMessage rather than postMessage on the row view.
            BaseApplication.getInstance().sendMessage(msg);
            return true;
        });
        // handle countdown
        if (!application.hasPendingDownloads() && item.isLocked() && !item.isUnlocked()) {
            HistoryItem unlocking = UnlockHelper.getUnlockingItem(application);
            if (unlocking != null &&
                    unlocking.getId() == item.getId()) {
                // show count down
                showCountdown(item, vh);
            } else {
                // show unlock tips
                showUnlockTips(vh);
            }
        } else {
            // Unlocked items have their menu area cleared, so a reused row does not keep a
            // countdown or tips from an earlier item.
            vh.menuContainer.removeAllViews();
        }
        // Binding marks the item as no longer new.
        item.setNew(false);
    }

    public final void showUnlockTips(ItemViewHolder holder) {
        // The id check makes repeated binds cheap: tips are added only when absent, and adding
        // them replaces any countdown in the menu area.
        if (holder.menuContainer.findViewById(R.id.hw) == null) {
            LinearLayout unlockView = new UnlockTipsView(holder.itemView.getContext());
            unlockView.setId(R.id.hw);
            holder.menuContainer.removeAllViews();
            holder.menuContainer.addView(unlockView);
        }
    }

    public final void showCountdown(HistoryItem item, ItemViewHolder holder) {
        // If a countdown view is already present, it is kept as is, and bindItem is not called
        // again for this item.
        if (holder.menuContainer.findViewById(R.id.hx) == null) {
            CountdownView countdownView = new CountdownView(holder.itemView.getContext());
            countdownView.bindItem(item);
            countdownView.setId(R.id.hx);
            holder.menuContainer.removeAllViews();
            holder.menuContainer.addView(countdownView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout's root keeps no layout parameters generated from the
        // parent.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cu, null, false);
        return new ItemViewHolder(itemView);
    }

    /**
     * Playback is requested by sending the URL with the play message id through the application.
     */
    public final void playItem(String url) {
        Message msg = Message.obtain();
        msg.what = R.id.kw;
        msg.obj = url;
        BaseApplication.getInstance().sendMessage(msg);
    }

    /**
     * Holds the four row views, looked up once when the row is inflated.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup container;
        public ImageView thumbnail;
        public TextView title;
        public ViewGroup menuContainer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ow);
            thumbnail = itemView.findViewById(R.id.ch);
            title = itemView.findViewById(R.id.sb);
            menuContainer = itemView.findViewById(R.id.di);
        }
    }
}
