/*
 * Empty model, because the work screen makes no requests of its own.
 */
package com.callerix.gbzz.fragment.work

import com.callerix.ui.mvp.base.BaseModel

class WorkModel : BaseModel()
