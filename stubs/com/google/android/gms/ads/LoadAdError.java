// Stand-in for Google Mobile Ads: what AdListener.onAdFailedToLoad is given.
package com.google.android.gms.ads;

public class LoadAdError {
}
