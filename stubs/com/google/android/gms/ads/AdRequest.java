/*
 * Stand-in for Google Mobile Ads, which is not served here: it has no ad to give.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /** The answer of every load: no ad to fill it. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
