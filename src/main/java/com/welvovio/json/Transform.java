/*
 * Maps one array element for mapList; returning null drops it.
 */
package com.welvovio.json;

public interface Transform {
    Object apply(Object obj);
}
