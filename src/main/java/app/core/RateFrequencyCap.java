package app.core;

/**
 * The rate dialog's cap (FUNC_RATE): its caller checks the delay after install on its own
 * (isIntervalSatisfied), so canShow leaves it out.
 */
public class RateFrequencyCap extends AdFrequencyCap {
    public RateFrequencyCap(BaseApplication context, AdManagerHandler manager) {
        super(context, manager, AdSlot.FUNC_RATE.getKey());
    }

    /**
     * Returning true keeps the install delay out of canShow, because the caller checks it itself.
     */
    @Override
    public boolean ignoresInterval() {
        return true;
    }
}
