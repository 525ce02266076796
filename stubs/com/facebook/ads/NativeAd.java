// Stand-in for the Facebook Audience Network ad service (not served here).
package com.facebook.ads;

public class NativeAd {
    private final int number;

    NativeAd(int number) {
        this.number = number;
    }

    public String getAdTitle() {
        return "Ad " + number;
    }

    public String getAdBody() {
        return "Placeholder native ad " + number;
    }

    public String getAdCallToAction() {
        return "Open";
    }
}
