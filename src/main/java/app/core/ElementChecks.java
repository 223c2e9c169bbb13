/*
 * Refuses a null element with a message that names its index; otherwise returns the element, so
 * the check can wrap an assignment.
 */
package app.core;

/** Element checks for array-backed collections. */
public final class ElementChecks {
    private ElementChecks() {
    }

    public static Object checkElementNotNull(Object element, int index) {
        if (element == null) {
            throw new NullPointerException("at index " + index);
        }
        return element;
    }
}
