/*
 * String names for unlock-dialog events: a category, an action, labels for a click and for a show,
 * and a feature key.
 */
package app.core;

/** Event names of the unlock dialog. */
public class EventIds {
    public static final String CATEGORY_UNLOCK = "unlock";
    public static final String ACTION_DIALOG = "dialog";
    public static final String LABEL_UNLOCK_CLICK = "unlock_click";
    public static final String LABEL_DIALOG_SHOW = "dialog_show";
    public static final String FEATURE = "feature";
}
