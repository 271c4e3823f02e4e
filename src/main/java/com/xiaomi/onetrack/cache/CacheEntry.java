package com.xiaomi.onetrack.cache;

import org.json.JSONObject;

/**
 * One cached config item, one row of the cache table: its name, config JSON, value, sample rate
 * (0 to 100) and expiry time.
 */
public class CacheEntry {
    public String name;
    public JSONObject config;
    public String value;
    public long sampleRate;
    public long expireTime;
}
