/*
 * Shows the user's messages in a three-page pager filtered by type. Each tab button sets the
 * filter and asks the presenter for messages. getMessageSuccess refills one shared list and builds
 * a new pager adapter around it. All pages read that same list, so the edit toggle flips every
 * item's flag and a data change rebuilds every page. Delete and mark results reload the current
 * filter, a failed load shows the load-fail view, and onReloadTvClick retries.
 */
package com.tornerio.pelvelix.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.fragment.BaseFragment;
import com.tornerio.pelvelix.fragments.ActionMsgFragment;
import com.tornerio.pelvelix.fragments.AllMsgFragment;
import com.tornerio.pelvelix.holder.MessageActivityHolder;
import com.tornerio.pelvelix.ipresenter.activity.IMessageActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IMessageActivity;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.result.ListBySysMsg;
import com.pelvelix.result.SysMsg;
import com.pelvelix.utils.LoginResultHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements IMessageActivity {
    /**
     * Never assigned in this class; onActivityCreated calls it right away, so it must already be
     * set.
     */
    @FieldMarker
    private IMessageActivityPresenter presenter;
    /**
     * Shared by reference with each ViewPagerAdapter and its fragments; it is cleared and refilled
     * in place, never replaced.
     */
    private List<ListBySysMsg> list = new ArrayList<>();
    /**
     * Filter for reloads: "" for all messages, "1" on the activity tab and "0" on the system tab.
     */
    private String mType = "";

    ViewPager mVpMsg;

    TextView mTvEdit;

    LinearLayout mLLNoData;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("通知消息");

        setUmengName("全部消息");

        // Cached state is dropped on entry, after every successful load and in onDestroy.
        MessageActivityHolder.clearCache();

        // Every call passes the same fixed "1" and "100" after the type.
        presenter.getMessage("", "1", "100");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        MessageActivityHolder.clearCache();
    }

    private void editClick(boolean isEdit) {

        for (ListBySysMsg name : list) {
            name.setEditFlag(isEdit);
        }
    }

    /**
     * Does nothing while the list is empty. The label text holds the mode: "编辑" puts every item
     * into edit mode and shows "完成", and any other label leaves edit mode. notifyDataSetChanged
     * then rebuilds the pages, because getItemPosition returns POSITION_NONE.
     */
    void edit() {
        if (list.size() > 0) {
            if (mTvEdit.getText().toString().equals("编辑")) {
                editClick(true);
                mTvEdit.setText("完成");
            } else {
                if (list.size() > 0) {
                    editClick(false);
                }
                mTvEdit.setText("编辑");

            }

            if (mVpMsg.getAdapter() != null) {
                mVpMsg.getAdapter().notifyDataSetChanged();
            }
        }
    }


    @Override
    protected int getTitleLayoutId() {
        return R.layout.item_message_bar;
    }

    @Override
    protected int getStatusBarHeight() {
        // 90 dp converted to pixels for this device's density.
        return DensityUtil.dip2px(this, 90);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message;
    }

    void back() {
        finish();
    }

    /**
     * Each tab handler leaves edit mode and reloads with its own filter; getMessageSuccess then
     * refills the list for that tab.
     */
    void onAllMsg() {
        setUmengName("全部消息");
        mVpMsg.setCurrentItem(0);
        mTvEdit.setText("编辑");
        editClick(false);
        mType = "";
        presenter.getMessage(mType, "1", "100");
    }

    void onActivityMsg() {
        setUmengName("活动消息");
        mVpMsg.setCurrentItem(1);
        editClick(false);
        mTvEdit.setText("编辑");
        mType = "1";
        presenter.getMessage(mType, "1", "100");
    }

    void onSystemMsg() {
        setUmengName("系统消息");
        mVpMsg.setCurrentItem(2);
        editClick(false);
        mTvEdit.setText("编辑");
        mType = "0";
        presenter.getMessage(mType, "1", "100");
    }

    @Override
    public void getMessageSuccess(SysMsg sysMsg) {
        dismissLoading();
        setLoadFailVisiable(View.GONE);
        MessageActivityHolder.clearCache();
        mTvEdit.setText("编辑");
        mLLNoData.setVisibility(View.GONE);
        if (sysMsg != null && sysMsg.getList() != null) {
            list.clear();
            if (sysMsg.getList().size() > 0) {
                mTvEdit.setVisibility(View.VISIBLE);
                list.addAll(sysMsg.getList());
            } else {
                mTvEdit.setVisibility(View.GONE);
                mLLNoData.setVisibility(View.VISIBLE);
            }
            int current = mVpMsg.getCurrentItem();
            mVpMsg.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list));
            mVpMsg.setCurrentItem(current);
            if (mVpMsg.getAdapter() != null) {
                mVpMsg.getAdapter().notifyDataSetChanged();
            }
        } else {
            mTvEdit.setVisibility(View.GONE);
            mLLNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteMsgSuccess() {
        toast("删除成功");
        // Reloads with the current tab's filter, and only while a login token is present.
        if (!TextUtils.isEmpty(LoginResultHolder.loginResult.getToken())) {
            presenter.getMessage(mType, "1", "100");
        }
    }

    @Override
    public void updateMsgSuccess() {
        toast("已标记");
        if (!TextUtils.isEmpty(LoginResultHolder.loginResult.getToken())) {
            presenter.getMessage(mType, "1", "100");
        }
    }

    @Override
    public void onReloadTvClick() {
        showLoading();
        presenter.getMessage(mType, "1", "100");
    }

    @Override
    public void getMessageFail() {
        dismissLoading();
        setLoadFailVisiable(View.VISIBLE);
    }

    /**
     * Pages 0 and 2, and any other position, get an AllMsgFragment, and page 1 gets an
     * ActionMsgFragment. Each is built with the shared list, which already holds the chosen tab's
     * filtered results, and the presenter.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<ListBySysMsg> list;

        public ViewPagerAdapter(FragmentManager fm, List<ListBySysMsg> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {

            BaseFragment fragment;

            switch (position) {
                case 0:
                    fragment = new AllMsgFragment(list, presenter);
                    break;
                case 1:
                    fragment = new ActionMsgFragment(list, presenter);
                    break;
                case 2:
                    fragment = new AllMsgFragment(list, presenter);
                    break;
                default:
                    fragment = new AllMsgFragment(list, presenter);
                    break;
            }

            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

}
