/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), an ad service that is not rebuilt here:
 * only the members the app calls. It serves no ad.
 */
package com.facebook.ads;

public interface Ad {
}
