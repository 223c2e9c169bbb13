/*
 * Concrete AbstractFuture for values of type V that adds no members of its own.
 */
package app.core;

public class ValueFuture<V> extends AbstractFuture<V> {
}
