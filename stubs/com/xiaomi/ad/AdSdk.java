/*
 * Stand-in for the Xiaomi ad SDK (an ad service, not rebuilt here): a request is answered as
 * loaded and show() puts a plain placeholder that says it is an ad into the container.
 */
package com.xiaomi.ad;

import android.content.Context;

public class AdSdk {
    /** Nothing to set up: the stand-in serves no real ads. */
    public static void initialize(Context context) {
    }
}
