/*
 * Shows a list of MessageDiscount entries passed in through the launching intent. onInject wires
 * dependencies through the Dagger message component. onActivityCreate attaches mAdapter to
 * rcyMessage over mDataList. Each onResume reloads mDataList from the MessageDiscount extra and
 * reports the 消息中心 page to Umeng analytics. Leaving through the back button first sends a status
 * reset with the logged-in user's token, then closes the screen.
 */
package com.tornerio.pelvelix.activities;

import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.MessageDiscountAdapter;
import com.tornerio.pelvelix.dependence.components.activity.DaggerMessageActivityComponent;
import com.tornerio.pelvelix.tinkerUtils.SampleApplicationContext;
import com.tornerio.pelvelix.view.WrapContentLinearLayoutManager;
import com.pelvelix.baselib.activity.BaseActivity;
import com.pelvelix.business.DiscountBiz;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.entity.MessageDiscount;
import com.pelvelix.entity.Result;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 优惠
 */
public class MessageDiscountActivity extends BaseActivity {

    RecyclerView rcyMessage;
    private MessageDiscountAdapter mAdapter;
    /**
     * Created once with the activity and handed to the adapter; onResume refills this same
     * instance instead of replacing it.
     */
    private ArrayList<MessageDiscount> mDataList = new ArrayList<>();


    @Override
    protected void onInject() {
        super.onInject();
        // The message component is built on the application-wide component from
        // SampleApplicationContext.appLike, after the base class has done its own injection.
        DaggerMessageActivityComponent.builder()
                .applicationComponent(SampleApplicationContext.appLike.getComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onActivityCreate() {
        super.onActivityCreate();
        setTitle("账户信息");
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        rcyMessage.setLayoutManager(mLayoutManager);
        mAdapter = new MessageDiscountAdapter(mDataList, this);
        rcyMessage.setAdapter(mAdapter);
    }

    @Override
    protected void onBackBtnClick() {
        resetData();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ArrayList<MessageDiscount> messageDiscounts = (ArrayList<MessageDiscount>) getIntent().getSerializableExtra("MessageDiscount");
        // A missing or empty extra keeps whatever the list held before; only a non-empty one
        // replaces the contents.
        if ((messageDiscounts != null) && (messageDiscounts.size() > 0)) {
            mDataList.clear();
            mDataList.addAll(messageDiscounts);
        }


        MobclickAgent.onPageStart("消息中心");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the same page name that onResume started, which keeps the analytics start and end
        // calls paired.
        MobclickAgent.onPageEnd("消息中心");
        MobclickAgent.onPause(this);
    }


    @Override
    public void onRequestSuccess(Result result) {
        super.onRequestSuccess(result);
        result.getRequestCode();
    }

    private void resetData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", LoginResultHolder.loginResult.getToken());
        // Sent under request code 65282 with the current login token; finish runs right after
        // without waiting for the reply.
        new DiscountBiz().resetMessageStatus(65282, params, this, this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_msg_recycleview;
    }
}
