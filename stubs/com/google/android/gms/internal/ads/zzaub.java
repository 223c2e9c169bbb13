// Stand-in for an obfuscated Google Mobile Ads SDK class no published version has: a reward item.
package com.google.android.gms.internal.ads;

public final class zzaub {
    public final String type;
    public final int amount;

    public zzaub(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
