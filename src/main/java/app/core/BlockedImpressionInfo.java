/*
 * Makes an immutable record of why the impression for one event was blocked: callers get a Builder
 * from newBuilder, set the event id and reason in any order, and build copies both values into
 * final fields.
 */
package app.core;

/** Why an impression was blocked, for the event with this id. */
public final class BlockedImpressionInfo {
    public enum BlockedReason {
        BLOCKED_REASON_UNKNOWN, BLOCKED_REASON_BACKGROUND
    }

    public final String eventId;
    public final BlockedReason blockedReason;

    private BlockedImpressionInfo(Builder builder) {
        this.eventId = builder.eventId;
        this.blockedReason = builder.blockedReason;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String eventId;
        /**
         * A reason that is never set builds as BLOCKED_REASON_UNKNOWN; an event id that is never
         * set stays null.
         */
        private BlockedReason blockedReason = BlockedReason.BLOCKED_REASON_UNKNOWN;

        public Builder setEventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setBlockedReason(BlockedReason blockedReason) {
            this.blockedReason = blockedReason;
            return this;
        }

        public BlockedImpressionInfo build() {
            return new BlockedImpressionInfo(this);
        }
    }
}
