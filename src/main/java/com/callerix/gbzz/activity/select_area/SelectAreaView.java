/*
 * Receives the area tree from SelectAreaPresenter; the list may be null, which SelectAreaActivity
 * ignores.
 */
package com.callerix.gbzz.activity.select_area;

import com.callerix.gbzz.bean.AreaItem;
import com.callerix.ui.mvp.base.BaseView;

import java.util.List;

public interface SelectAreaView extends BaseView {
    void setAreaTree(List<AreaItem> data);
}
