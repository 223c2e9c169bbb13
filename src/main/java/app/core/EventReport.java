/*
 * An immutable ad-event report built through its Builder. The builder collects the package, the
 * event type and a nested BlockedImpressionInfo builder, and build copies them into the report.
 */
package app.core;

/** A report of one ad event: the app's package, the event's type and its blocked-impression info. */
public final class EventReport {
    public enum EventType {
        UNKNOWN, BLOCKED_IMPRESSION
    }

    public final String packageName;
    public final EventType eventType;
    public final BlockedImpressionInfo blockedImpressionInfo;

    private EventReport(Builder builder) {
        this.packageName = builder.packageName;
        this.eventType = builder.eventType;
        // The nested info is built only now, so changes made to its builder before build are
        // included; a null builder gives null info.
        this.blockedImpressionInfo = builder.blockedImpressionInfo == null ? null : builder.blockedImpressionInfo.build();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String toString() {
        // Without info, the text is only the type and the package; an empty builder gives "UNKNOWN
        // package=null".
        String info = blockedImpressionInfo == null ? ""
                : " event=" + blockedImpressionInfo.eventId + " reason=" + blockedImpressionInfo.blockedReason;
        return eventType + " package=" + packageName + info;
    }

    public static final class Builder {
        private String packageName;
        /**
         * A report built without setEventType has the type UNKNOWN.
         */
        private EventType eventType = EventType.UNKNOWN;
        private BlockedImpressionInfo.Builder blockedImpressionInfo;

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setEventType(EventType eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder setBlockedImpressionInfo(BlockedImpressionInfo.Builder blockedImpressionInfo) {
            this.blockedImpressionInfo = blockedImpressionInfo;
            return this;
        }

        public EventReport build() {
            return new EventReport(this);
        }
    }
}
