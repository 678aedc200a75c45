package com.callerix.ui.mvp;

/**
 * What BaseActivity and BaseFragment hold as their presenter.
 */
public interface IPresenter {
}
