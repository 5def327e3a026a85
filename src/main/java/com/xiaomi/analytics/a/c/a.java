/*
 * Declares the calls an analytics tracker must offer: setup through init, sending one event or an
 * array of events, setting a default policy from two strings, a debug switch, and close.
 */
package com.xiaomi.analytics.a.c;

import com.xiaomi.analytics.a.j;

public abstract interface a
{
  public abstract void close();

  public abstract void trackEvent(String paramString);

  public abstract void trackEvents(String[] paramArrayOfString);

  public abstract boolean y(String paramString);

  public abstract String x(String paramString);

  public abstract void setDefaultPolicy(String paramString1, String paramString2);

  public abstract void init();

  public abstract j aI();

  public abstract void setDebugOn(boolean paramBoolean);
}
