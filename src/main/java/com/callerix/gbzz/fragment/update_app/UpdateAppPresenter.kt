package com.callerix.gbzz.fragment.update_app

import com.callerix.ui.mvp.base.BasePresenter

class UpdateAppPresenter(private val model: UpdateAppModel, private val view: UpdateAppView) :
    BasePresenter<UpdateAppModel, UpdateAppView>(model, view)
