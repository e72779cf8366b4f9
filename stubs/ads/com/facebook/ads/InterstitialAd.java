/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), an ad service that is not rebuilt here:
 * only the members the app calls. It serves no ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Every load fails: the listener hears onError on the main thread after loadAd has returned.
 * show() does nothing.
 */
public final class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public void show() {
    }

    /** Drops the listener, so a pending load result reaches no one. */
    public void destroy() {
        listener = null;
    }
}
