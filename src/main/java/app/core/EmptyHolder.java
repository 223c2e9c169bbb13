/*
 * Final class with no members, so instances carry no state.
 */
package app.core;

public final class EmptyHolder {}
