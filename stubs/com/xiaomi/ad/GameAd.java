/*
 * Stand-in for the Xiaomi ad SDK (an ad service, not rebuilt here): a request is answered as
 * loaded and show() puts a plain placeholder that says it is an ad into the container.
 */
package com.xiaomi.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class GameAd {
    private Context context;
    private AdListener adListener;

    public GameAd(Context context) {
        this.context = context;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void requestAd(String positionId) {
        adListener.onAdLoaded();
    }

    public void show(ViewGroup container) {
        TextView ad = new TextView(context);
        ad.setText("广告 (ad placeholder)");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.DKGRAY);
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
