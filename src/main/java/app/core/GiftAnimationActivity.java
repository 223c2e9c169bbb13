/*
 * Full-screen gift screen that plays a Lottie animation, then reveals a reward panel while
 * preparing and firing the trigger ad slot. onCreate sets the layout, bindViews looks up the views
 * and initViews wires listeners and starts the first play. Each play preloads the ad if needed,
 * hides the panel and shows the animation; when it ends the ad loader is triggered and the panel
 * appears. Retry replays it, and both dismiss buttons trigger and finish. Handler messages about
 * the trigger slot burst particles at the centre of the view.
 */
package app.core;

import android.animation.Animator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.shchurov.particleview.ParticleView;
import com.vividapplab.browser.plus.R;

public class GiftAnimationActivity extends BaseActivity2 implements
		Animator.AnimatorListener, View.OnClickListener {

	public TextView retryButton;
	public ImageView dismissButton;

	public TextView titleText;
	public TextView hintText;
	public LottieAnimationView giftAnimationView;
	public ImageView rewardImage;
	public ImageView closeButton;
	public ImageView decorImage;
	public ViewGroup contentLayout;

	public ParticleView particleView;
	public GiftParticleSystem particleSystem;

	@Override
	public void onPageHidden() {
		super.onPageHidden();
		// Rendering is paused while the page is hidden and stopped in onStop.
		particleView.pauseRendering();
	}

	/**
	 * Has to run before initViews, which uses every field assigned here.
	 */
	public void bindViews() {
		particleView = findViewById(R.id.n2);
		contentLayout = findViewById(R.id.fy);
		retryButton = findViewById(R.id.g0);
		closeButton = findViewById(R.id.fw);
		titleText = findViewById(R.id.sj);
		giftAnimationView = findViewById(R.id.fu);
		dismissButton = findViewById(R.id.gw);
		rewardImage = findViewById(R.id.fv);
		decorImage = findViewById(R.id.fx);
		hintText = findViewById(R.id.fz);
	}

	public final void initViews() {
		setupStatusBar();
		LottieHelper.load(giftAnimationView, "gift_show");
		// Routes the end of every play, including retries, to onAnimationEnd, which reveals the
		// panel.
		giftAnimationView.addAnimatorListener(this);

		particleSystem = new GiftParticleSystem();
		particleView.setTextureAtlasFactory(new GiftTextureAtlasFactory(getResources()));
		particleView.setParticleSystem(particleSystem);

		closeButton.setOnClickListener(this);
		dismissButton.setOnClickListener(this);
		titleText.setText(ResourceStrings.getString(this, R.string.gs));
		retryButton.setText(ResourceStrings.getString(this, R.string.gq));
		retryButton.setOnClickListener(this);
		playGiftAnimation();
	}

	public final void preloadAd() {
		TriggerAdLoader adLoader = (TriggerAdLoader) AdSlot.TRIGGER.getAdLoader();
		// The ad loads only when it is not ready yet, so replays do not reload an ad that is
		// already loaded.
		if (!adLoader.isReady()) {
			adLoader.load(false);
		}
	}

	public final void setupStatusBar() {
		StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT);
		StatusBarHelper.applyWindowInsets(findViewById(R.id.ru));
		StatusBarHelper.setMode(this, 1);
	}

	public final void showContent() {
		giftAnimationView.setVisibility(View.INVISIBLE);
		contentLayout.setVisibility(View.VISIBLE);
		hintText.setVisibility(View.INVISIBLE);
		retryButton.setVisibility(View.VISIBLE);
		closeButton.setVisibility(View.VISIBLE);
		rewardImage.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationStart(Animator animator) {
	}

	@Override
	public void onAnimationEnd(Animator animator) {

		// Fires at the end of every play, so a retry triggers the slot again.
		AdSlot.TRIGGER.getAdLoader().trigger();
		showContent();
	}

	@Override
	public void onAnimationCancel(Animator animator) {
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.fw) {
			dismiss(view);
		} else if (id == R.id.g0) {
			// A retry is logged as an analytics event before the animation replays.
			Analytics.logEvent(context, Constants.EVENT_GIFT, Constants.KEY_GIFT_ACTION, Constants.VALUE_GIFT_RETRY);
			playGiftAnimation();
		} else if (id == R.id.gw) {
			dismiss(view);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a6);
		bindViews();
		initViews();
	}

	@Override
	public void onStop() {
		super.onStop();
		particleView.stopRendering();
	}

	public final void dismiss(View view) {
		// The check stops repeated taps while the activity is already finishing from triggering
		// the slot again.
		if (!isFinishing()) {
			AdSlot.TRIGGER.getAdLoader().trigger();
			finish();
		}
	}

	public final void playGiftAnimation() {
		preloadAd();
		giftAnimationView.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.INVISIBLE);
		retryButton.setVisibility(View.INVISIBLE);
		closeButton.setVisibility(View.INVISIBLE);
		rewardImage.setVisibility(View.INVISIBLE);
		giftAnimationView.playAnimation();

	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only messages whose obj equals the trigger slot id are handled; the first id does
		// nothing and the other two both burst particles.
		if (msg.what == R.id.nz
				&& AdSlot.TRIGGER.getSlotId().equals(msg.obj)) {
			// No action for this message.
		} else if (msg.what == R.id.ny
				&& AdSlot.TRIGGER.getSlotId().equals(msg.obj)) {
			emitParticles(1);
		} else if (msg.what == R.id.nx
				&& AdSlot.TRIGGER.getSlotId().equals(msg.obj)) {
			emitParticles(1);
		}
	}

	public final void emitParticles(int verticalOffset) {
		// Only the value 1 produces a burst, placed at the centre of the particle view.
		if (verticalOffset == 1) {
			particleSystem.burst(particleView.getWidth() / 2, particleView.getHeight() / 2);
		}
	}

	/**
	 * Left empty, so the back key does nothing and the screen closes only through the two dismiss
	 * buttons.
	 */
	@Override
	public void onBackPressed() {
	}
}
