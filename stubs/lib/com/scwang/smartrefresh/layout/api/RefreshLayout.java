// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshLayout, which the
// registry does not serve. The app keeps the 1.x name; every call it makes is on the served 2.1.0
// interface, which this one extends unchanged.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
