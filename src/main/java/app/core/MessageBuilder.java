package app.core;

/**
 * Builds a message; merging copies the set fields of another message of the same type.
 */
public interface MessageBuilder {
    /**
     * Merges another message of the same type.
     */
    MessageBuilder mergeFrom(LiteMessage other);

    LiteMessage getDefaultInstance();
}
