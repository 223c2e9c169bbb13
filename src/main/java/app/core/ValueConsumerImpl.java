package app.core;

import com.google.android.gms.internal.ads.zzuy;

public final class ValueConsumerImpl implements ObjectAction {
    public final zzuy item;

    /**
     * obj must be an EventVisitor; any other type throws ClassCastException.
     */
    @Override
    public final void apply(Object obj) {
        ((EventVisitor) obj).visit(this.item);
    }

    public ValueConsumerImpl(zzuy item) {
        this.item = item;
    }
}
