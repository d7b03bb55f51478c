/*
 * Shows system messages in a swipeable RecyclerView, with an edit bar for select-all, mark-as-read
 * and delete. The message list and presenter arrive through the constructor. Selection state lives
 * in the static MessageActivityHolder.selectedItemIds, which this fragment reads and changes. Both
 * bar actions build a comma-separated id string, from the whole list when select-all is checked
 * and otherwise from the shared selection. They hand it to presenter.updatemessage or
 * presenter.delmessage. isClick keeps the bar buttons' clickability and their colour and icon in
 * step.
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

/**
 * The fragment has only a constructor with arguments, so the lint check that asks for a
 * no-argument fragment constructor is turned off here.
 */
@SuppressLint("ValidFragment")
public class AllMsgFragment extends BaseFragment implements MSgAdapter.OnCheckBoxClickListener, SwipeMenuCreator {

    SwapRecyclerView mRcyMsg;
    RelativeLayout mRlEdit;
    CheckBox mCbAll;
    ImageView mIvDelete;
    TextView mTvRead;

    private List<ListBySysMsg> list;
    private MSgAdapter mSgAdapter;
    private IMessageActivityPresenter presenter;
    /**
     * 侧滑的位置
     */
    private int pos;
    //获取选中的item位置
    private List<String> selectedItemIds = MessageActivityHolder.selectedItemIds;

    public AllMsgFragment(List<ListBySysMsg> list, IMessageActivityPresenter presenter){
        this.list = list;
        this.presenter = presenter;
    }

    @Override
    protected void onViewCreate(LayoutInflater inflater, View view) {
        super.onViewCreate(inflater, view);
        // The delete and read buttons start disabled and are enabled only through isClick once
        // something is selected.
        mIvDelete.setClickable(false);
        mTvRead.setClickable(false);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRcyMsg.setLayoutManager(manager);
        // Each item gets 20 px on every side, so two neighbouring items end up 40 px apart.
        mRcyMsg.addItemDecoration(new SpaceItemDecoration(20));
        mSgAdapter = new MSgAdapter(getContext(),list,this);
        mRcyMsg.setAdapter(mSgAdapter);
        mSgAdapter.setOnCheckBoxClickListener(this);

        mRcyMsg.setOnSwipeListener(new SwapRecyclerView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int i) {
            }

            @Override
            public void onSwipeEnd(int position) {
                // Only the position where the last swipe ended is kept in pos.
                AllMsgFragment.this.pos = position;
            }
        });

        // Every message overwrites the bar's visibility, so the last message's edit flag decides
        // it. An empty list leaves the layout's default visibility.
        for (ListBySysMsg msg : list) {
            if (!msg.isEditFlag()){
                mRlEdit.setVisibility(View.GONE);
            }else {
                mRlEdit.setVisibility(View.VISIBLE);
            }
        }
        if (mRcyMsg.getAdapter() != null){
            mRcyMsg.getAdapter().notifyDataSetChanged();
        }
    }

    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // All four sides get the same inset. The offsets set by the super call are
            // overwritten.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_msg;
    }

    /**
     * item创建
     */
    @Override
    public SwipeMenuView create() {
        // A new swipe menu view is built from the recycler, the presenter and the list each time
        // the library asks for one.
        return new SwipeMenuViewCreate(mRcyMsg, presenter, list).create(getBaseActivity());
    }

    /**
     * 接口监听模拟用于标记点击事件处理
     */
    @Override
    public void onItemClick(boolean isEditFlag) {
        // A change to a single item means not everything is selected, so the select-all box is
        // cleared.
        mCbAll.setChecked(false);
        // Any outstanding selection keeps the buttons enabled, whatever isEditFlag says.
        if (MessageActivityHolder.selectedItemIds.size() > 0){
            isClick(true);
        }else {
            isClick(isEditFlag);
        }
    }

    /**
     * 全选 全不选
     */
    void onCbAll() {
        // With an empty list the checkbox toggles but nothing else changes.
        if (list.size() > 0){
            if (mCbAll.isChecked()) {
                for (ListBySysMsg msg : list) {
                    msg.setCheck(true);
                    msg.setCancleFlag(false);
                    // Ids go into the shared selection as strings, which is the same form
                    // onHaveRead and onDelete read back.
                    MessageActivityHolder.selectedItemIds.add(msg.getId()+"");
                }
                isClick(true);
                mRcyMsg.getAdapter().notifyDataSetChanged();
            }else{
                for (ListBySysMsg msg : list) {
                    msg.setCancleFlag(true);
                    // Each message's id is removed from the shared selection before the holder's
                    // cache is cleared.
                    MessageActivityHolder.selectedItemIds.remove(msg.getId()+"");
                }
                isClick(false);
                MessageActivityHolder.clearCache();
                mRcyMsg.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * The b argument decides both clickability and look: true gives the primary colour and the red
     * delete icon, false gives black text and the plain icon.
     */
    private void isClick(boolean b) {
        if (b){
            mIvDelete.setClickable(true);
            mTvRead.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.colorPrimary));
            ImgLoader.loadResId(getBaseActivity(), R.drawable.icon_red_delete,mIvDelete);
            mTvRead.setClickable(true);
        }else {
            mTvRead.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.text_black));
            ImgLoader.loadResId(getBaseActivity(), R.drawable.icon_delete,mIvDelete);
            mIvDelete.setClickable(false);
            mTvRead.setClickable(false);
        }
    }

    /**
     * 点击已读 全已读 选中已读
     */
    void onHaveRead() {
        StringBuffer buffer = new StringBuffer();
        // With select-all checked, the shared selection is ignored and every id in the list is
        // sent.
        if (mCbAll.isChecked()) {
            for (ListBySysMsg msg : list) {
                buffer.append(msg.getId()+"").append(",");
            }
        }else {
            if (selectedItemIds.size() > 0){
                for (String s : selectedItemIds) {
                    LogUtils.logError(TAG,"id:"+s);
                    buffer.append(s).append(",");
                }
            }
        }
        // With nothing selected, the method returns before the presenter is called. This also
        // keeps substring from getting an end index of -1.
        if (buffer.length() == 0) {
            return;
        }
        // The trailing comma is cut off, so ids 3 and 7 build "3,7," and are sent as "3,7".
        presenter.updatemessage(buffer.toString().substring(0,buffer.length()-1));
    }

    /**
     * 删除
     */
    void onDelete() {
        StringBuffer buffer = new StringBuffer();
        // Same id gathering as onHaveRead, but the result goes to presenter.delmessage.
        if (mCbAll.isChecked()) {
            for (ListBySysMsg msg : list) {
                buffer.append(msg.getId()+"").append(",");
            }
        } else {
            if (selectedItemIds.size() > 0){
                for (String s : selectedItemIds) {
                    LogUtils.logError(TAG, "id:" + s);
                    buffer.append(s).append(",");
                }
            }
        }
        if (buffer.length() == 0) {
            return;
        }
        presenter.delmessage(buffer.toString().substring(0,buffer.length()-1));
    }
}
