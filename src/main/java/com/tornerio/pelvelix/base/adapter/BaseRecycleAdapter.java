/*
 * Abstract RecyclerView adapter over a list of BaseEntity items. Rows are inflated from the
 * subclass's layout and then bound by onBindDataToView. Before each bind, the row position is sent
 * to an optional ResultCallback. The adapter can be built from a fragment, taking the fragment's
 * activity, or directly from an activity, in which case mFragment stays null.
 */
package com.tornerio.pelvelix.base.adapter;

import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.fragment.BaseFragment;
import com.pelvelix.base.BaseEntity;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.entity.Result;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleAdapter<T extends BaseEntity> extends RecyclerView.Adapter implements
        ResultCallback {


    protected final String TAG = getClass().getSimpleName();
    protected List<T> mDataList;
    protected BaseFragment mFragment;
    protected BaseActivity mActivity;

    public BaseRecycleAdapter(ArrayList<T> dataList, BaseFragment fragment) {
        this.mFragment = fragment;
        this.mDataList = dataList;
        this.mActivity = fragment.getBaseActivity();
        this.mActivity = fragment.getBaseActivity();
    }

    /**
     * Created on the first bind and then reused, so every report hands the callback the same
     * Result object. A listener must read its value at once, because the next bind overwrites it.
     */
    private Result positionResult;
    public BaseRecycleAdapter(List<T> dataList, BaseActivity activity) {
        this.mActivity = activity;
        this.mDataList = dataList;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout root's own LayoutParams. The next line
        // therefore sets full width and wrapped height explicitly.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getViewHolderLayout(), null);
        itemView.setLayoutParams( new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));

        return getHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (position + 1 == mDataList.size() && (position + 1) % getPageSize() == 0 || position + 1 != mDataList.size()) {
        }
        if(positionResult == null)
        positionResult = new Result();
        // Each bind reports its adapter position with request code 2, before the subclass binds
        // the row.
        positionResult.setObj(position);
        positionResult.setRequestCode(2);
        onCallBack(positionResult);
        onBindDataToView(holder, position);
    }

    /**
     * Subclasses override this to change the default page size of 10.
     */
    protected int getPageSize() {
        return 10;
    }

    /**
     * Required by ResultCallback, but the adapter ignores results sent to it.
     */
    @Override
    public void onResult(Result result) {
        // Nothing to do
    }

    private ResultCallback mCallBack;

    public final void setCallBack(ResultCallback callBack) {
        mCallBack = callBack;
    }
    /**
     * Does nothing until setCallBack has supplied a listener.
     */
    private void onCallBack(Result result) {
        if (mCallBack != null)
            mCallBack.onResult(result);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    protected abstract int getViewHolderLayout();

    protected abstract RecyclerView.ViewHolder getHolder(View itemView);

    protected abstract void onBindDataToView(RecyclerView.ViewHolder holder, int position);

}
