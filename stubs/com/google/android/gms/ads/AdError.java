// Stand-in for Google Mobile Ads (see AdRequest): why an ad did not show.
package com.google.android.gms.ads;

/**
 * No code or message here, unlike the SDK's AdError.
 */
public class AdError {
}
