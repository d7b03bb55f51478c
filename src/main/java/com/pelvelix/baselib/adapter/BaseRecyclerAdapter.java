/*
 * Base adapter that keeps rows in mDataList and leaves row layout, holder creation and binding to
 * subclasses. Each bind first reports the row position to the host set through setCallBack, as a
 * Result with request code 2. The adapter is itself a ResultCallback: onResult hops to the main
 * thread and routes code 200 to onRequestSuccess and any other code to onRequestFail, which shows
 * the message as a snack or a toast.
 */
package com.pelvelix.baselib.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvelix.baselib.activity.BasicBaseActivity;
import com.pelvelix.baselib.util.RxBus;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.entity.Result;
import com.tornerio.pelvelix.base.Utils.ToastUtil;

import java.util.ArrayList;

/**
 * 列表 Adapter 基类：数据在 mDataList，每次绑定把位置（请求码 2）报给 setCallBack 设置的宿主；
 * 自身也是请求回调，结果在主线程交给 onRequestSuccess / onRequestFail
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter implements ResultCallback {

    protected final String TAG = getClass().getSimpleName();
    protected ArrayList<T> mDataList;
    protected Activity mActivity;
    protected Fragment mFragment;
    protected OnItemClickListener mOnItemClickListener;
    /**
     * Optional host listener; while it is null, bind-position reports are skipped.
     */
    private ResultCallback mCallBack;
    /**
     * Bound to the main looper, so onResult can be called from any thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public BaseRecyclerAdapter(ArrayList<T> dataList, Activity activity) {
        this.mDataList = dataList;
        this.mActivity = activity;
    }

    public BaseRecyclerAdapter(ArrayList<T> dataList, Fragment fragment) {
        this.mDataList = dataList;
        this.mFragment = fragment;
        // The activity is read once here; a fragment that is not attached yet yields null, and
        // toast then shows nothing.
        this.mActivity = fragment.getActivity();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout root's own params, so the next line forces
        // full width and content height.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getViewHolderLayout(), null);
        itemView.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        return getHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is reported before the row's data is bound.
        if (mCallBack != null) {
            Result positionResult = new Result();
            positionResult.setRequestCode(2);
            positionResult.setObj(position);
            mCallBack.onResult(positionResult);
        }
        onBindDataToView(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * 每页条数，默认 10
     */
    protected int getPageSize() {
        // Subclasses that page their requests can override this.
        return 10;
    }

    public final void setCallBack(ResultCallback callBack) {
        mCallBack = callBack;
    }

    @Override
    public final void onResult(final Result result) {
        // Posting keeps the subclass handlers on the UI thread, whichever thread delivered the
        // result.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only code 200 counts as success; every other code, including failures, goes to
                // onRequestFail.
                if (result.getCode() == 200) {
                    onRequestSuccess(result);
                } else {
                    onRequestFail(result);
                }
            }
        });
    }

    protected abstract void onRequestSuccess(Result result);

    protected void onRequestFail(Result result) {
        snack(result.getMsg());
    }

    protected void snack(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The host activity's snack is preferred; any other activity, or a null one, falls back to
        // toast, which itself ignores a null activity.
        if (mActivity instanceof BasicBaseActivity) {
            ((BasicBaseActivity) mActivity).snack(msg);
        } else {
            toast(msg);
        }
    }

    protected void toast(String msg) {
        if (mActivity != null && !TextUtils.isEmpty(msg)) {
            ToastUtil.toast(mActivity, msg);
        }
    }

    /**
     * Broadcasts a Result that carries only the request code to every current RxBus subscriber.
     */
    protected void postRXEvent(int requestCode) {
        Result result = new Result();
        result.setRequestCode(requestCode);
        RxBus.getInstance().post(result);
    }

    protected abstract int getViewHolderLayout();

    protected abstract RecyclerView.ViewHolder getHolder(View v);

    protected abstract void onBindDataToView(RecyclerView.ViewHolder holder, int position);

    public interface OnItemClickListener {
        void onItemClick(View view);
    }
}
