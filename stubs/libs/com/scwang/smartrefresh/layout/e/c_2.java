// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.e;

import com.scwang.smartrefresh.layout.a.j;

/** The refresh callback under its shrunk name (OnRefreshListener). */
public interface c_2 {
    /** onRefresh. */
    void a(j refreshLayout);
}
