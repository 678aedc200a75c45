package com.callerix.ui.mvp.base;

import com.callerix.ui.mvp.IPresenter;

/**
 * Holds the model and the view of one screen.
 */
public class BasePresenter<M extends BaseModel, V extends BaseView> implements IPresenter {

    private final M mModel;
    private final V mView;

    public BasePresenter(M model, V view) {
        mModel = model;
        mView = view;
    }

    public M getModel() {
        return mModel;
    }

    public V getView() {
        return mView;
    }
}
