// Stand-in for an obfuscated Google Mobile Ads SDK class no published version has: the SDK's
// service registry; zzkw gives the one instance.
package com.google.android.gms.ads.internal;

public final class zzq {
    private static final zzq INSTANCE = new zzq();

    private zzq() {
    }

    public static zzq zzkw() {
        return INSTANCE;
    }
}
