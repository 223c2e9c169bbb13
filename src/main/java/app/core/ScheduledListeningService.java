package app.core;

import java.util.concurrent.ScheduledExecutorService;

/** A scheduled executor whose futures can be listened to. */
public interface ScheduledListeningService extends ScheduledExecutorService {
}
