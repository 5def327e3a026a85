/*
 * Hosts a video ad. onCreate sets a layout whose back image finishes the activity, then showAD
 * creates a GameAd, registers a listener and requests an ad for POSITION_ID. Once the ad loads,
 * the listener shows it inside the video FrameLayout; other events are only logged.
 */
package lsc.space.about.module.support;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.xiaomi.ad.AdListener;
import com.xiaomi.ad.GameAd;
import com.xiaomi.ad.common.pojo.AdError;
import com.xiaomi.ad.common.pojo.AdEvent;

import lsc.space.about.R;

public class GameVideoAdActivity extends Activity  {
    public static final String TAG = "GameVideoAdActivity";
    private static final String POSITION_ID = "YOUR_POSITION_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ad);
        ImageView imageView = (ImageView) findViewById(R.id.id_none_date_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showAD();
    }

    void showAD() {
        // container and ad are final so the anonymous listener can capture them. show is called
        // only from onAdLoaded, because the ad has nothing to display before it loads.
        final FrameLayout  container = (FrameLayout) findViewById(R.id.video);
        final GameAd ad = new GameAd(this);
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "onAdLoaded");
                ad.show(container);
            }

            @Override
            public void onAdError(AdError adError) {
            }

            @Override
            public void onAdEvent(AdEvent adEvent) {
                Log.d(TAG, "onAdEvent");
            }
        });
        // The listener is registered before the request so the load callback cannot be missed.
        ad.requestAd(POSITION_ID);
    }
}
