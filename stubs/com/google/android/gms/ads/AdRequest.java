/*
 * Stand-in for Google Mobile Ads' AdRequest, an ad service that is not rebuilt here: the request
 * the InterstitialAd stand-in takes and never sends.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * The flag is ignored; the library marks the request with it.
         */
        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
