package app.core;

/** What an ad task works for: the ad event's id. */
public class AdTaskParams {
    /**
     * Identifies the ad event the task serves.
     */
    public final String eventId;

    public AdTaskParams(String eventId) {
        this.eventId = eventId;
    }
}
