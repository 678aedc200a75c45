/*
 * View contract for the spec-selection activity, adding one close request to BaseView.
 */
package com.callerix.gbzz.activity.select_spec;

import com.callerix.ui.mvp.base.BaseView;

public interface SelectSpecView extends BaseView {

    /**
     * 关闭当前界面
     */
    void goBack();
}
