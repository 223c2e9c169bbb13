/*
 * Bridges an Activity to a HostedHandler: onCreate builds the back stack, gets the handler from
 * createHandler and joins the application's message bus. Each lifecycle call and activity result
 * is then forwarded to the handler, and bus messages reach it through handleMessage. onDestroy
 * leaves the bus before the handler is told. A subclass swaps in its own handler by overriding
 * createHandler.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.vividapplab.browser.plus.R;

/**
 * Activity that runs a HostedHandler: it hands the handler its lifecycle and the app bus's
 * messages. Plain, it is the launcher and runs SplashHandler; RootActivity hosts the fragments.
 */
public class HostActivity extends AppCompatActivity implements HandlerContext, MessageListener {
    public HostedHandler handler;
    public BackStack backStack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back stack exists before createHandler runs, so a handler built there can already
        // call getBackStack().
        backStack = new BackStack(getSupportFragmentManager());
        handler = createHandler();
        // Joining the bus last means any message that reaches handleMessage finds the handler
        // already set.
        getApp().addListener(this);
    }

    public HostedHandler createHandler() {
        return new SplashHandler(this);
    }

    @Override
    public HostActivity getHost() {
        return this;
    }

    @Override
    public BaseApplication getApp() {
        return BaseApplication.getInstance();
    }

    @Override
    public void handleMessage(Message message) {
        if (handler != null) {
            handler.dispatchMessage(message);
        }
    }

    public void postMessage(Message message) {
        getApp().sendMessage(message);
    }

    public void postMessageDelayed(int what, long delayMillis) {
        getApp().sendEmptyDelayed(what, delayMillis);
    }

    public void cancelMessage(int what) {
        getApp().removeMessages(what);
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    public BackStack getBackStack() {
        return backStack;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (handler != null) {
            handler.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (handler != null) {
            handler.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            handler.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (handler != null) {
            handler.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving the bus first keeps messages from reaching a handler that is being destroyed.
        getApp().removeListener(this);
        if (handler != null) {
            handler.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (handler != null) {
            handler.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Back goes to the fragment shown in the container first. */
    @Override
    public void onBackPressed() {
        // The primary navigation fragment takes precedence over the fragment in container R.id.i0;
        // a BaseFragment that returns true from onBackPressed consumes the back press, and
        // otherwise the activity's default handling runs.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.i0);
        Fragment primary = getSupportFragmentManager().getPrimaryNavigationFragment();
        if (primary != null) {
            fragment = primary;
        }
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
