package app.core;

/**
 * A message whose builder is an AbstractMessageBuilder of the same message type.
 */
public abstract class AbstractLiteMessage<M extends AbstractLiteMessage<M, B>, B extends AbstractMessageBuilder<M, B>>
        extends ProtoMessage {
}
