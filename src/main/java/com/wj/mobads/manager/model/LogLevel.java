package com.wj.mobads.manager.model;

/**
 * How much the ads manager logs in debug mode.
 */
public enum LogLevel {
    DEFAULT, DETAIL
}
