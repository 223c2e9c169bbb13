/*
 * Base for builders that merge another message of their own type into themselves: mergeFrom checks
 * the argument against the default instance's class, then hands it to the subclass's
 * internalMergeFrom and returns this builder.
 */
package app.core;

public abstract class AbstractMessageBuilder<MessageType extends AbstractLiteMessage<MessageType, BuilderType>,
                                             BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
    implements MessageBuilder {
  public abstract BuilderType internalMergeFrom(MessageType message);

  @Override
  public final MessageBuilder mergeFrom(LiteMessage other) {
    // isInstance is false for null, so a null argument also gets the IllegalArgumentException.
    if (!getDefaultInstance().getClass().isInstance(other)) {
      throw new IllegalArgumentException(
          "mergeFrom(MessageLite) can only merge messages of the same type.");
    }
    internalMergeFrom((MessageType) other);
    return this;
  }
}
