/*
 * Abstract base for ad components that are shown as a view. Subclasses create and bind the view,
 * release it, and supply its headline, body, icon, advertiser, call to action and store text.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

public abstract class AdViewBase extends AdComponent {

  /**
   * Because the check throws before the assignment, a refused call leaves statusCode at its
   * earlier value.
   */
  public void validateState() throws AdException {
    // Refused while the runtime is restricted; otherwise the status becomes 701.
    if (AdRuntime.isRestricted()) {
      throw new AdException("-1", "bb", "bb");
    }
    statusCode = 701;
  }

  public abstract View createView(Context context) throws AdException;

  public abstract void bindView(View view, List<View> list) throws AdException;

  public abstract void release();

  public abstract String getHeadline() throws AdException;

  public abstract String getBody() throws AdException;

  public abstract Drawable getIcon();

  public abstract String getAdvertiser() throws AdException;

  public abstract String getCallToAction() throws AdException;

  public abstract String getStore() throws AdException;
}
