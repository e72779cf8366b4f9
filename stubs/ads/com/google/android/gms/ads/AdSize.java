/*
 * Stand-in for the AdMob SDK (com.google.android.gms.ads), which is not served here: only the members
 * the app calls. It serves no ad.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
