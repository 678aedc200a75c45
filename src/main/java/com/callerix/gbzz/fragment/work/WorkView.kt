/*
 * Marker view contract that adds nothing to BaseView.
 */
package com.callerix.gbzz.fragment.work

import com.callerix.ui.mvp.base.BaseView

interface WorkView : BaseView
