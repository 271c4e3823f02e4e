/*
 * Holds a single shared flag, enabled, fixed to true.
 */
package com.welvovio.ad.config;

public abstract class AdConfig {

    public final static Boolean enabled = true;
}
