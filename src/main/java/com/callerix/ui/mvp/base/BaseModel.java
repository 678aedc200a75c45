package com.callerix.ui.mvp.base;

/**
 * Base of the models; a model does the data requests for one presenter.
 */
public class BaseModel {
}
