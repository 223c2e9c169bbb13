/*
 * Empty marker class that implements Initializer for MessageBuilder and has no members of its own.
 */
package app.core;

public final class ProtoTypeHolder implements Initializer<MessageBuilder> {
}
