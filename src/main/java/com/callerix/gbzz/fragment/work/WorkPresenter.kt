/*
 * Presenter with no logic beyond binding WorkModel and WorkView.
 */
package com.callerix.gbzz.fragment.work

import com.callerix.ui.mvp.base.BasePresenter

class WorkPresenter(private val model: WorkModel, private val view: WorkView) :
    BasePresenter<WorkModel, WorkView>(model, view)
