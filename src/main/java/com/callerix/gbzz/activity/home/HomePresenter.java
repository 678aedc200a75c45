/*
 * Fetches the badge count through HomeModel and pushes it to HomeView, falling back to 0 when the
 * result is missing or the request fails.
 */
package com.callerix.gbzz.activity.home;

import com.callerix.gbzz.bean.BaseResult;
import com.callerix.gbzz.network.BaseResponse;
import com.callerix.ui.mvp.base.BasePresenter;

public class HomePresenter extends BasePresenter<HomeModel, HomeView> {
    public HomePresenter(HomeModel mModel, HomeView mView) {
        super(mModel, mView);
    }

    void getBadgeCount(){
        getModel().getBadgeCount( new BaseResponse<Integer>() {
            @Override
            public void onSuccess(BaseResult<Integer> bean) {
                // A non-null result passes its data through even if that data is null; only a
                // missing result or an error becomes 0.
                if(bean!=null){
                    getView().setBadgeCount(bean.getData());
                }else {
                    getView().setBadgeCount(0);
                }
            }

            @Override
            public void onError(String errMsg) {
                getView().setBadgeCount(0);
            }
        });
    }
}
