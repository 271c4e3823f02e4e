package com.welvovio.sdk.json;

/**
 * 将一个值映射为另一个值，供 JsonUtils2 使用。
 */

public interface Mapper {
    /**
     * mapList calls this once per element, passing null for non-objects; null results are dropped.
     */
    Object apply(Object arg);
}
