/*
 * Process-wide publish/subscribe through a single shared instance. topic creates each named topic
 * on first use and reuses it afterwards. Publishing calls every subscriber of that topic in turn,
 * on the publisher's thread.
 */
package app.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Named topics that hand each published event to their subscribers. */
public class MessageBus {
    public static final MessageBus instance = new MessageBus();
    public final Map<String, Topic> topics = new HashMap<>();

    public static MessageBus getInstance() {
        return instance;
    }

    /**
     * Synchronized because the HashMap is not thread-safe. Two threads asking for the same new
     * name get the same Topic.
     */
    public synchronized Topic topic(String name) {
        Topic topic = topics.get(name);
        if (topic == null) {
            topic = new Topic();
            topics.put(name, topic);
        }
        return topic;
    }

    public interface Subscriber {
        void onEvent(Object event);
    }

    public static class Topic {
        /**
         * Publishing iterates over a snapshot, so a subscriber added during publish misses the
         * current event and no ConcurrentModificationException is thrown.
         */
        public final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

        public void subscribe(Subscriber subscriber) {
            subscribers.add(subscriber);
        }

        /**
         * Subscribers run synchronously in subscription order. If one throws, the rest do not
         * receive the event.
         */
        public void publish(Object event) {
            for (Subscriber subscriber : subscribers) {
                subscriber.onEvent(event);
            }
        }
    }
}
