package app.core;

import com.google.android.gms.internal.ads.zzuy;

public final class ValueConsumerImpl implements ObjectAction {
    public final zzuy item;

    /**
     * visitor must be an EventVisitor; any other type throws ClassCastException.
     */
    @Override
    public final void apply(Object visitor) {
        ((EventVisitor) visitor).visit(this.item);
    }

    public ValueConsumerImpl(zzuy item) {
        this.item = item;
    }
}
