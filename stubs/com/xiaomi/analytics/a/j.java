/*
 * Stand-in for a class of the Xiaomi analytics SDK (an ad and analytics service, not rebuilt
 * here): only the type that com.xiaomi.analytics.a.c.a names.
 */
package com.xiaomi.analytics.a;

public class j {
}
