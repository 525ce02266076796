// Stand-in for the Facebook Audience Network ad service (not served here).
// The banner is a plain solid bar of the size's height with the word "Ad".
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView {
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void loadAd() {
        setHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFF3B5998);
        setTextColor(Color.WHITE);
        setText("Ad");
    }

    public void destroy() {
        setText(null);
    }
}
