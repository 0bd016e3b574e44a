// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.a;

/** The refresh layout under its shrunk name (RefreshLayout). */
public interface j {
    /** finishRefresh: ends the refresh after the given delay in ms. */
    void a(int delayed);
}
