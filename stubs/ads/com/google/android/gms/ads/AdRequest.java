/*
 * Stand-in for the AdMob SDK (com.google.android.gms.ads), which is not served here: only the members
 * the app calls. It serves no ad.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code an ad request reports when no ad is available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
