// Stand-in for SmartRefreshLayout 1.x (not served): the states of a refresh layout.
package com.scwang.smartrefresh.layout.constant;

/** What a refresh layout is doing: nothing, or refreshing. */
public enum RefreshState {
    None,
    Refreshing
}
