/*
 * Shows a list of system messages with swipe menus, plus an edit bar for marking many messages
 * read or deleting them through the presenter. Selection lives in two places. One is each
 * ListBySysMsg's check flag, which the select-all box sets in bulk. The other is the shared
 * selectedItemIds list, used when select-all is off. The delete icon and the read label start
 * unclickable, and isClick switches them on and off together. onHaveRead and onDelete join the
 * chosen ids with commas and pass the string to updatemessage or delmessage.
 */
package com.tornerio.pelvelix.fragments;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.MSgAdapter;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.fragment.BaseFragment;
import com.tornerio.pelvelix.holder.MessageActivityHolder;
import com.tornerio.pelvelix.ipresenter.activity.IMessageActivityPresenter;
import com.tornerio.pelvelix.util.SwipeMenuViewCreate;
import com.pelvelix.result.ListBySysMsg;
import com.pelvelix.utils.LogUtils;

import pelvelix.tornerio.com.lib_swap_recycleview.SwapRecyclerView;
import pelvelix.tornerio.com.lib_swap_recycleview.SwipeMenuCreator;
import pelvelix.tornerio.com.lib_swap_recycleview.view.SwipeMenuView;

import java.util.List;

@SuppressLint("ValidFragment")
public class ActionMsgFragment extends BaseFragment implements SwipeMenuCreator {

    SwapRecyclerView mRcyMsg;
    RelativeLayout mRlEdit;
    CheckBox mCbAll;
    ImageView mIvDelete;
    TextView mTvRead;
    /**
     * This is the same list object as the static MessageActivityHolder.selectedItemIds, so ids
     * added there are seen here.
     */
    private List<String> selectedItemIds = MessageActivityHolder.selectedItemIds;
    private List<ListBySysMsg> list;
    private int pos;
    private IMessageActivityPresenter presenter;

    /**
     * Data arrives through the constructor, hence the ValidFragment suppression. Both list and
     * presenter must be non-null before the view is created.
     */
    public ActionMsgFragment(List<ListBySysMsg> list, IMessageActivityPresenter presenter) {
        this.list = list;
        this.presenter = presenter;
    }

    @Override
    protected void onViewCreate(LayoutInflater inflater, View view) {
        super.onViewCreate(inflater, view);

        mIvDelete.setClickable(false);
        mTvRead.setClickable(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRcyMsg.setLayoutManager(layoutManager);
        mRcyMsg.addItemDecoration(new SpaceItemDecoration(20));
        // Passing this gives the adapter the fragment as its SwipeMenuCreator.
        mRcyMsg.setAdapter(new MSgAdapter(getContext(), list, this));
        mRcyMsg.setOnSwipeListener(new SwapRecyclerView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {

            }

            @Override
            public void onSwipeEnd(int position) {
                // Only the most recent swiped position is kept.
                pos = position;

            }
        });

        // Each pass overwrites the visibility, so the last message's edit flag decides. For flags
        // true then false, the bar ends GONE. An empty list leaves the layout's own visibility.
        for (ListBySysMsg data : list) {
            if (data.isEditFlag()) {
                mRlEdit.setVisibility(View.VISIBLE);
            } else {
                mRlEdit.setVisibility(View.GONE);
            }
        }
        if (mRcyMsg.getAdapter() != null) {
            mRcyMsg.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_msg;
    }

    @Override
    public SwipeMenuView create() {

        // Each call builds a new SwipeMenuViewCreate over the current list and presenter.
        return new SwipeMenuViewCreate(mRcyMsg, presenter, list).create(getBaseActivity());
    }

    /*全选，解除全选*/
    void onCbAll() {

        // With an empty list nothing changes, though the checkbox itself has already toggled.
        if (list.size() > 0) {
            if (mCbAll.isChecked()) {
                for (ListBySysMsg data : list) {
                    data.setCheck(true);
                }
                // 点解删除已读按钮可点击
                isClick(true);
                if (mRcyMsg.getAdapter() != null) {
                    mRcyMsg.getAdapter().notifyDataSetChanged();
                }
            } else {
                // Unchecking clears every item's flag and the cached ids. isClick(false) then
                // disables both buttons again.
                for (ListBySysMsg data : list) {
                    data.setCheck(false);
                }
                // 点解删除已读按钮不可点击
                isClick(false);
                // 清空缓存id
                MessageActivityHolder.clearCache();
                if (mRcyMsg.getAdapter() != null) {
                    mRcyMsg.getAdapter().notifyDataSetChanged();
                }
            }

        }
    }

    // 是否可以点击已读或者删除
    private void isClick(boolean ischeck) {
        if (ischeck) {
            mIvDelete.setClickable(true);
            mTvRead.setTextColor(ContextCompat.getColor(getBaseActivity(),R.color.colorPrimary));
            ImgLoader.loadResId(getBaseActivity(),R.drawable.icon_red_delete,mIvDelete);
            mTvRead.setClickable(true);
        } else {
            mTvRead.setTextColor(ContextCompat.getColor(getBaseActivity(),R.color.text_black));
            ImgLoader.loadResId(getBaseActivity(),R.drawable.icon_delete,mIvDelete);
            mIvDelete.setClickable(false);
            mTvRead.setClickable(false);
            // This branch also unchecks the select-all box, so disabling the buttons from anywhere
            // resets select-all as well.
            mCbAll.setChecked(false);
        }
    }

    /*标记已读*/
    void onHaveRead() {

        StringBuffer stringBuffer = new StringBuffer();
        // Select-all sends every message id in list and ignores selectedItemIds. Otherwise only
        // the cached ids are used, so ["12","5"] builds "12,5,".
        if (mCbAll.isChecked()) {
            for (ListBySysMsg data : list) {
                stringBuffer.append(data.getId()).append(",");
            }
        } else {
            if (selectedItemIds.size() > 0) {
                for (String s : selectedItemIds) {
                    LogUtils.logError(TAG, "id:" + s);
                    stringBuffer.append(s).append(",");
                }

            }
        }
        // When nothing is selected, no request is made.
        if (stringBuffer.length() == 0) {
            return;
        }
        // Drops the trailing comma: "3,7," becomes "3,7".
        presenter.updatemessage(stringBuffer.toString().substring(0, stringBuffer.length() - 1));
    }

    /*删除*/
    void onDelete() {
        StringBuffer stringBuffer = new StringBuffer();
        if (mCbAll.isChecked()) {
            for (ListBySysMsg data : list) {
                stringBuffer.append(data.getId()).append(",");
            }
        } else {
            if (selectedItemIds.size() > 0) {
                for (String s : selectedItemIds) {
                    LogUtils.logError(TAG, "id:" + s);
                    stringBuffer.append(s).append(",");
                }

            }
        }
        if (stringBuffer.length() == 0) {
            return;
        }
        // Builds the id string by the same rules as onHaveRead but sends it to delmessage.
        presenter.delmessage(stringBuffer.toString().substring(0, stringBuffer.length() - 1));
    }

    /**
     * Offsets are in pixels. The value 20 applies to all four sides, so two stacked items sit 40
     * px apart and the list keeps a 20 px margin at each edge.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            outRect.top = space;
        }
    }
}
