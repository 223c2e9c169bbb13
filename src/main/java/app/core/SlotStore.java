/*
 * Lazily creates and caches one SlotHandler per AdSlot in an EnumMap, giving SPINNING_REWARD a
 * SpinRewardHandler. getSlot is synchronized, so callers on different threads share a single
 * handler for each slot.
 */
package app.core;

import java.util.EnumMap;
import java.util.Map;

/** One handler per placement, made on first use. */
public class SlotStore {
    public final AdManagerHandler manager;
    public final Map<AdSlot, SlotHandler> handlers = new EnumMap<>(AdSlot.class);

    public SlotStore(AdManagerHandler manager) {
        this.manager = manager;
    }

    public synchronized SlotHandler getSlot(AdSlot slot) {
        SlotHandler handler = handlers.get(slot);
        if (handler == null) {
            handler = slot == AdSlot.SPINNING_REWARD ? new SpinRewardHandler(manager, slot) : new SlotHandler(manager, slot);
            handlers.put(slot, handler);
        }
        return handler;
    }
}
