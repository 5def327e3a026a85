/*
 * Stand-in for the Xiaomi ad SDK (an ad service, not rebuilt here): a request is answered as
 * loaded and show() puts a plain placeholder that says it is an ad into the container.
 */
package com.xiaomi.ad;

import com.xiaomi.ad.common.pojo.AdError;
import com.xiaomi.ad.common.pojo.AdEvent;

public interface AdListener {
    void onAdLoaded();

    void onAdError(AdError adError);

    void onAdEvent(AdEvent adEvent);
}
