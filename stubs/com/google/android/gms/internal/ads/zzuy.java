// Stand-in for an obfuscated Google Mobile Ads SDK class no published version has: ad settings
// as they reach a listener (a, their text).
package com.google.android.gms.internal.ads;

public final class zzuy {
    public final String a;

    public zzuy(String a) {
        this.a = a;
    }
}
