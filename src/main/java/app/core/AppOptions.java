/*
 * Holds whether update checks are on; the flag starts false.
 */
package app.core;

/** The Application's switches. */
public class AppOptions extends BaseStore {
    public boolean updateCheckEnabled;

    public boolean isUpdateCheckEnabled() {
        return updateCheckEnabled;
    }
}
