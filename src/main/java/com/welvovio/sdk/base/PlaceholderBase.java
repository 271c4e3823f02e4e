/*
 * Empty abstract base type with no members or behavior of its own.
 */
package com.welvovio.sdk.base;

public abstract class PlaceholderBase {
}
