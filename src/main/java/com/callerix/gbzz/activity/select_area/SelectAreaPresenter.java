/*
 * Requests area data from SelectAreaModel and forwards the outcome to SelectAreaView.
 * queryAreaTree is the path the activity calls: a non-null result hands its data to setAreaTree, a
 * null result shows a fixed retry message, and a request error shows the error text.
 * queryAreaByLevel and queryAreaByParentId each send the model a one-entry map keyed "level" or
 * "parentId".
 */
package com.callerix.gbzz.activity.select_area;

import com.callerix.gbzz.bean.AreaItem;
import com.callerix.gbzz.bean.BaseResult;
import com.callerix.gbzz.network.BaseResponse;
import com.callerix.ui.mvp.base.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAreaPresenter extends BasePresenter<SelectAreaModel, SelectAreaView> {

    public SelectAreaPresenter(SelectAreaModel mModel, SelectAreaView mView) {
        super(mModel, mView);
    }

    void queryAreaTree(){
        getModel().queryAreaTree(new BaseResponse<List<AreaItem>>() {

            @Override
            public void onSuccess(BaseResult<List<AreaItem>> bean) {
                // Null data inside a non-null result still reaches setAreaTree, which ignores null
                // or empty lists.
                if(bean!=null){
                    getView().setAreaTree(bean.getData());
                }else {
                    getView().showError("加载失败，请重试");
                }
            }

            @Override
            public void onError(String errMsg) {
                getView().showError(errMsg);
            }
        });
    }

    void queryAreaByLevel(int level){
        Map<String,Object> params  = new HashMap<>();
        // The int is autoboxed to Integer because the map holds Object values.
        params.put("level",level);
        getModel().queryAreaByLevel(params, new BaseResponse() {
            @Override
            public void onSuccess(BaseResult bean) {
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }
    void queryAreaByParentId(long parentId){
        Map<String,Object> params  = new HashMap<>();
        // The long is autoboxed to Long as the single map entry.
        params.put("parentId",parentId);
        getModel().queryAreaByParentId(params, new BaseResponse() {
            @Override
            public void onSuccess(BaseResult bean) {
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }
}
