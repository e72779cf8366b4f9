/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), an ad service that is not rebuilt here:
 * only the members the app calls. It serves no ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner that stays empty: loadAd fills nothing. */
public class AdView extends FrameLayout {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
