/*
 * A predicate on strings: accept returns true for strings that pass.
 */
package app.core;

public interface StringFilter {
    boolean accept(String str);
}
