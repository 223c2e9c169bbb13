/*
 * Lets page JavaScript, through the object exposed as Android, start the game, report a reward or
 * start spinning. Each JavaScript method passes a code (7, 8 or 9) to postToUi or
 * postToUiWithArgs. handleMessage maps those codes to host messages R.id.in, R.id.io and R.id.ip.
 * A reward keeps its type in arg1 and its amount in arg2 throughout.
 */
package app.core;

import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.vividapplab.browser.plus.R;

public class WebGameBridge extends WebBridgeBase<MainActivity2> {

    public WebGameBridge(WebView webView, boolean isAd) {
        super(webView, isAd);
    }

    @Override
    public void addInterface(WebView view) {
        view.addJavascriptInterface(this, "Android");
    }

    @JavascriptInterface
    public void playGame() {
        postToUi(7);
    }

    @JavascriptInterface
    public void reward(int type, int amount) {
        postToUiWithArgs(8, type, amount);
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes other than 7, 8 and 9 are ignored.
        switch (msg.what) {
            case 7:
                sendToHost(R.id.in);
                break;
            case 8:
                sendReward(msg.arg1, msg.arg2);
                break;
            case 9:
                sendSpinStart();
                break;
        }
    }

    public final void sendReward(int rewardType, int rewardAmount) {
        Message msg = Message.obtain();
        msg.what = R.id.io;
        msg.arg1 = rewardType;
        msg.arg2 = rewardAmount;
        host.postMessage(msg);
    }

    public final void sendSpinStart() {
        Message msg = Message.obtain();
        msg.what = R.id.ip;
        host.postMessage(msg);
    }

    @JavascriptInterface
    public void startSpinning() {
        postToUi(9);
    }
}
