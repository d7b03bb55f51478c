/*
 * Shows an order-confirmation screen for redeeming points for an award. The screen is filled from
 * an AwardsShowDialogData passed under the Intent key "data". That object is the shared state: the
 * address picker result overwrites its name, phone and address, and onViewClicked builds an
 * Address from those three fields and passes it, together with the object, to the presenter. The
 * outcome comes back through onAwardExchangeOrderSuccess or onAwardExchangeOrderFail. initViews
 * reads the bound view fields, so binding must be done by the time onActivityCreated runs.
 */
package com.tornerio.pelvelix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.ipresenter.activity.IPointExchangeActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IPointExchangeActivity;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.Address;
import com.pelvelix.entity.Result;
import com.pelvelix.entity4_0.AwardsShowDialogData;

public class PointExchangeActivity extends BaseActivity implements IPointExchangeActivity {
    /**
     * Used only by onViewClicked to submit the order; this class never assigns it.
     */
    @FieldMarker
    private IPointExchangeActivityPresenter presenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_point_exchange;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("确定订单");

        initViews();
    }

    /**
     * Request code 1001 is the value onActivityResult checks; the result is ignored for any other
     * code.
     */
    void onSelectAddressClick() {
        startActivityForResult(new Intent(this, PointExchangeSelectAddressActivity.class), 1001);
    }

    private void initViews() {
        // Returns null when the activity was started without the "data" extra that
        // startPointExchangeActivity adds; the screen then closes at once.
        awardsShowDialogData = (AwardsShowDialogData) getIntent().getSerializableExtra("data");
        if (awardsShowDialogData == null) {
            toast("内部数据异常");
            finish();
            return;
        }
        // The tips are optional: when they are null or empty, the hint view keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(awardsShowDialogData.getTips())) {
            tvActivityHint.setText("温馨提示：\n" + awardsShowDialogData.getTips());
        }
        // For example, a score of 200 shows as "-200积分".
        tvPointCost.setText("-" + awardsShowDialogData.getScore() + "积分");
        ImgLoader.load(this, awardsShowDialogData.getActivityImg(), imageView);
        ImgLoader.load(this, awardsShowDialogData.getActivityIcon(), ivActivityIcon);
        tvItemName.setText(awardsShowDialogData.getActivityName());
        tvActivityName.setText(awardsShowDialogData.getActivityTitle());

        // A null or empty address decides the layout: only the add-address row shows until an
        // address is chosen.
        if (TextUtils.isEmpty(awardsShowDialogData.getAddress())) {
            hasAddress.setVisibility(View.GONE);
            addAddress.setVisibility(View.VISIBLE);
        } else {
            setAddress();
        }
    }

    /**
     * Reads from the shared awardsShowDialogData, so callers update that object first and then
     * call this method to show it.
     */
    private void setAddress() {
        hasAddress.setVisibility(View.VISIBLE);
        addAddress.setVisibility(View.GONE);
        tvUserName.setText(awardsShowDialogData.getName());
        tvUserPhone.setText(awardsShowDialogData.getPhone());
        tvUserAddress.setText(awardsShowDialogData.getAddress());
    }

    /**
     * Pairs with initViews: the object goes under "data", the same key that is read back with
     * getSerializableExtra.
     */
    public static void startPointExchangeActivity(BaseActivity activity, AwardsShowDialogData awardsShowDialogData) {

        Intent intent = new Intent(activity, PointExchangeActivity.class);
        intent.putExtra("data", awardsShowDialogData);
        activity.startActivity(intent);
    }

    private AwardsShowDialogData awardsShowDialogData;
    ImageView imageView;
    TextView tvItemName;
    ImageView ivActivityIcon;
    TextView tvActivityName;
    TextView tvPointCost;
    TextView tvActivityHint;
    View hasAddress;
    View addAddress;
    TextView tvUserName;
    TextView tvUserPhone;
    TextView tvUserAddress;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the picker is applied; a cancelled picker leaves the current
        // address in place.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            AwardsShowDialogData localData = (AwardsShowDialogData) data.getSerializableExtra("data");
            if (localData != null) {
                // Only the three address fields are copied into the existing object, so the
                // award's score, images and names are kept.
                awardsShowDialogData.setAddress(localData.getAddress());
                awardsShowDialogData.setName(localData.getName());
                awardsShowDialogData.setPhone(localData.getPhone());
                setAddress();
            }
        }
    }

    public void onViewClicked() {
        // Blocks submission until an address exists, so the presenter never receives an empty
        // receiver address.
        if (TextUtils.isEmpty(awardsShowDialogData.getAddress())) {
            toast("先选择一个收货地址再提交订单吧！~");
        } else {
            showLoading("正在全力处理中……");
            Address address = new Address();
            address.setReceivePhone(awardsShowDialogData.getPhone());
            address.setReceiver(awardsShowDialogData.getName());
            address.setDetailAddr(awardsShowDialogData.getAddress());
            // The loading indicator shown above is not dismissed in either result callback shown
            // here.
            presenter.commitAwardOrder(address, awardsShowDialogData);
        }
    }

    @Override
    public void onAwardExchangeOrderSuccess() {
        toast("提交成功");
        finish();
    }

    @Override
    public void onAwardExchangeOrderFail(Result result) {
        toast(result.getMsg());
    }
}
