/*
 * Stand-in for the Xiaomi ad SDK (an ad service, not rebuilt here): a request is answered as
 * loaded and show() puts a plain placeholder that says it is an ad into the container.
 */
package com.xiaomi.ad.common.pojo;

public class AdEvent {
}
