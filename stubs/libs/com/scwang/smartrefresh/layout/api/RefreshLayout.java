// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as its listener sees it. */
public interface RefreshLayout {
    /** Ends the refresh after the given delay in ms. */
    void finishRefresh(int delayed);
}
