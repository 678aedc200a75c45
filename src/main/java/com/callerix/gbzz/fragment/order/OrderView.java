/*
 * View contract of the order tabs screen, adding nothing to BaseView.
 */
package com.callerix.gbzz.fragment.order;

import com.callerix.ui.mvp.base.BaseView;

public interface OrderView extends BaseView {
}
