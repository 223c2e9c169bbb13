package app.core;

import com.google.android.gms.internal.ads.zzuy;

/** Visits the ad settings an event carries. */
public interface EventVisitor {
    /**
     * Receives the settings object as given; its type comes from the ads library.
     */
    void visit(zzuy settings);
}
