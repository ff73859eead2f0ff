// Stand-in for the Audience Network SDK: what InterstitialAdListener.onError is given.
package com.facebook.ads;

public class AdError {
}
