/*
 * Binds a RecyclerView card whose action button and thumbnail both toggle an expandable panel,
 * with the model's ItemState recording whether it is expanded. createViewHolder inflates the card
 * and swaps in a GridPanel, and bindViewHolder sets the title, image and click listeners and runs
 * any pending expand request. toggleExpanded shows an ExpandDialog until the app settings record a
 * confirmation, and after that flips the panel directly. confirmExpand runs when that dialog is
 * dismissed; it expands the item and stores the confirmation so later toggles skip the dialog.
 * updateButtonText keeps the button label in step with state.isExpanded().
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vividapplab.browser.plus.R;

/**
 * Class controls item related functions.
 */
public class ActionItemBinder extends BaseItemBinder {

  /**
   * The holder must come from createViewHolder and the model's data must be an ItemState, or the
   * casts throw ClassCastException.
   */
  @Override public void bindViewHolder(RecyclerView.ViewHolder holder, ItemModel model) {
    ActionItemViewHolder viewHolder = (ActionItemViewHolder) holder;
    ItemState state = (ItemState) model.getData();

    final Context context = viewHolder.thumbView.getContext();

    // A pending expand request goes through toggleExpanded, so it may open the dialog or collapse
    // an already visible panel rather than always expanding.
    if (state.isExpandRequested()) {
      toggleExpanded(viewHolder, state);
    }

    // Runs after any toggle above so the label matches the state that the toggle left.
    updateButtonText(context, state, viewHolder);

    viewHolder.titleView.setText(StringResources.getString(context, R.string.k_));
    viewHolder.actionButton.setOnClickListener(v -> toggleExpanded(viewHolder, state));
    viewHolder.thumbView.setOnClickListener(v -> toggleExpanded(viewHolder, state));

    ImageLoader.with(context).request().
        load(R.drawable.ip)
        .into(viewHolder.thumbView);
    viewHolder.contentLayout.onLoadStateChanged(R.id.jd);
  }

  @Override public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int type) {
    View card = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.cr, null, false);
    // The GridPanel takes the placeholder's id before the swap, so ActionItemViewHolder's lookup
    // of R.id.oe finds the panel; the holder is built only after replaceView for the same reason.
    GridPanel panel = new GridPanel(parent.getContext());
    panel.setId(R.id.oe);
    panel.setBackgroundResource(R.drawable.ap);
    ViewUtils.replaceView(card.findViewById(R.id.oe), panel);

    return new ActionItemViewHolder(card);
  }

  public final void updateButtonText(Context context, ItemState state, ActionItemViewHolder viewHolder) {
    if (state.isExpanded()) {
      viewHolder.actionButton.setText(StringResources.getString(context, R.string.ka));
    } else {
      viewHolder.actionButton.setText(StringResources.getString(context, R.string.kb));
    }
  }

  /**
   * Assumes the Application is a MainActivity2 and returns without change when it has no
   * context.
   */
  public final void toggleExpanded(ActionItemViewHolder holder, ItemState state) {
    MainActivity2 app = (MainActivity2)
        BaseApplication.getInstance();

    Context context = app.getTopActivity();
    if (context == null) {
      return;
    }

    // Until the user has confirmed once, expanding goes through the dialog
    if (!app.getSettings().isExpandConfirmed()) {
      ExpandDialog dialog = new ExpandDialog(context);
      // Confirming dismisses; the dismiss leads to confirmExpand once, so closing the dialog either
      // way expands the item and records the confirmation.
      dialog.setConfirmClickListener(view -> dialog.dismiss());
      dialog.setOnDismissListener(dialogInterface -> confirmExpand(holder, state, dialog));
      dialog.show();
    } else {
      // The panel's current visibility, not state.isExpanded(), decides whether this call
      // collapses or expands.
      if (holder.expandPanel.getVisibility() == View.VISIBLE) {
        holder.checkView.setVisibility(View.GONE);
        holder.expandPanel.setVisibility(View.GONE);
        state.setExpanded(false);
      } else {
        Analytics.logEvent(app, Constants.ACTION, Constants.POPUPS, Constants.UPDATES_NOTIFICATION);
        state.setExpanded(true);
        holder.checkView.setVisibility(View.VISIBLE);
        holder.expandPanel.setVisibility(View.VISIBLE);
        holder.progressView.setVisibility(View.GONE);
        // This path resets the panel with load state 0, whereas confirmExpand selects R.id.jf
        // instead.
        holder.contentLayout.onLoadStateChanged(0);
      }
      updateButtonText(context, state, holder);
    }
  }

  /**
   * Expands without checking the current visibility, then sets the confirmation flag, so each
   * later toggleExpanded call takes the direct branch instead of showing the dialog.
   */
  public final void confirmExpand(
      ActionItemViewHolder holder,
      ItemState state,
      ExpandDialog dialog) {

    dialog.dismiss();
    MainActivity2 app = (MainActivity2)
        BaseApplication.getInstance();
    Analytics.logEvent(app, Constants.ACTION, Constants.POPUPS, Constants.UPDATES_NOTIFICATION);
    holder.checkView.setVisibility(View.VISIBLE);
    holder.expandPanel.setVisibility(View.VISIBLE);
    holder.progressView.setVisibility(View.GONE);
    holder.contentLayout.setSelectedItem(R.id.jf);
    state.setExpanded(true);
    app.getSettings().setExpandConfirmed(true);
    // The context comes from the button because this method takes no context parameter.
    updateButtonText(holder.actionButton.getContext(), state, holder);
  }

  static class ActionItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView thumbView;
    public ImageView checkView;

    public GridPanel contentLayout;
    public ViewGroup expandPanel;
    public View progressView;
    public View dividerView;
    public TextView actionButton;

    public ActionItemViewHolder(View view) {
      super(view);

      titleView = view.findViewById(R.id.sb);
      thumbView = view.findViewById(R.id.ch);
      checkView = view.findViewById(R.id.oc);
      contentLayout = view.findViewById(R.id.oe);
      expandPanel = view.findViewById(R.id.c0);
      progressView = view.findViewById(R.id.gl);
      actionButton = view.findViewById(R.id.od);
      dividerView = view.findViewById(R.id.bg);
    }
  }
}
