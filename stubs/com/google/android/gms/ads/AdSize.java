// Stand-in for Google Mobile Ads (see AdRequest): a banner's size in dp.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int height;

    /**
     * Width is dropped; the SDK's AdSize keeps and reports both.
     */
    public AdSize(int width, int height) {
        this.height = height;
    }
}
