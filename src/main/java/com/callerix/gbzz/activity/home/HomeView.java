/*
 * Receives the badge count from HomePresenter, which sends 0 when none is available.
 */
package com.callerix.gbzz.activity.home;

import com.callerix.ui.mvp.base.BaseView;

public interface HomeView extends BaseView {

    void setBadgeCount(Integer data);
}
