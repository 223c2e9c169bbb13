package app.core;

/**
 * A message that serializes to bytes.
 */
public interface LiteMessage {
    ByteSequence toByteSequence();
}
