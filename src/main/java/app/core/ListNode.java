/*
 * A mutable singly linked node: one value plus a link to the next node.
 */
package app.core;

public final class ListNode {
    public Object value;
    public ListNode next;
}
