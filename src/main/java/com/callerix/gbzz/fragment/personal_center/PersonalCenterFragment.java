/*
 * The three @BindView fields have to be bound before initData, which reads the stored member once
 * and fills the toolbar title, both rows and the avatar. Nothing updates them later while the page
 * stays open.
 */
package com.callerix.gbzz.fragment.personal_center;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.callerix.gbzz.R;
import com.callerix.gbzz.bean.Member;
import com.callerix.gbzz.kit.AppUtils;
import com.callerix.ui.fragment.BaseFragment;
import com.callerix.ui.mvp.IPresenter;
import com.callerix.ui.row.RowSettingText;

/**
 * 个人中心: shows the stored member's id, mobile and avatar. It has no presenter.
 */
public class PersonalCenterFragment extends BaseFragment<IPresenter> {

    @BindView(R.id.user_id)
    RowSettingText mUserId;
    @BindView(R.id.phone)
    RowSettingText mPhone;
    @BindView(R.id.photo)
    ImageView photo;

    @Override
    public int getViewId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        getToolbar().setTitle("个人中心");
        Member member = AppUtils.getMember();
        // With no stored member, the rows keep their layout values.
        if (member != null) {
            // A null id or mobile shows as an empty value rather than the text null.
            mUserId.setValue(member.userId == null ? "" : String.valueOf(member.userId));
            mPhone.setValue(member.mobile == null ? "" : member.mobile);
            AppUtils.loadImage(member.avatar, photo, R.mipmap.default_image);
        }
    }

    @Override
    public IPresenter createPresenter() {
        // There is no presenter, so this page makes no requests.
        return null;
    }
}
