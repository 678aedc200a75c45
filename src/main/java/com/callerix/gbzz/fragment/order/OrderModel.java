/*
 * Empty model for the order tabs screen; its presenter needs one.
 */
package com.callerix.gbzz.fragment.order;

import com.callerix.ui.mvp.base.BaseModel;

public class OrderModel extends BaseModel {
}
