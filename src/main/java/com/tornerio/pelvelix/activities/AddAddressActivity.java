/*
 * Lets a logged-in user create a delivery address, or edit one passed under the "model" extra, and
 * sends the form through the injected AddressBiz. onInject fills mAddressBiz through Dagger.
 * onActivityCreate then fills branchTv's text and tag from shared preferences or from the existing
 * address. onSave validates the form and sends a request whose code onRequestSuccess later
 * switches on. An add (code 20) triggers a reload of the address list (code 14) and finishes after
 * it; an edit (code 0xff01) finishes directly, and both paths post event 58.
 */
package com.tornerio.pelvelix.activities;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.dependence.components.activity.DaggerAddressManagerActivityComponent;
import com.tornerio.pelvelix.tinkerUtils.SampleApplicationContext;
import com.tornerio.pelvelix.util.TextValidate;
import com.pelvelix.baselib.activity.BaseActivity;
import com.pelvelix.business.AddressBiz;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.entity.Address;
import com.pelvelix.entity.AddressArea;
import com.pelvelix.entity.Result;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class AddAddressActivity extends BaseActivity {

    /**
     * Set in onInject through the Dagger component; it is null until then.
     */
    @Inject
    AddressBiz mAddressBiz;

    TextInputLayout textInputName;
    EditText editTextName;

    TextInputLayout textInputPhone;
    EditText editTextPhone;

    Button locationBtn;

    TextInputLayout textInputDetail;
    EditText editTextDetail;

    TextView cityTv;
    TextView branchTv;

    /**
     * Null means add mode; a value from the "model" extra switches onSave to an edit request that
     * carries its custAddrId.
     */
    private Address mAddress;
    /**
     * Set once a request is sent and never reset in this class, so after the first valid save
     * every later onSave call returns at once.
     */
    private boolean isFinish = false;

    public void onSelectAddress(View v) {
        Intent intent = new Intent(this, SelectPoiActivity.class);
        intent.putExtra("from", getIntent().getStringExtra("from"));
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("新增地址");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("新增地址");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRequestSuccess(Result resultInfo) {
        hideLoading();
        // Each case matches a request code given to AddressBiz: 20 from the add in onSave, 0xff01
        // from the edit and 14 from updateAddress.
        switch (resultInfo.getRequestCode()) {
            case 20:
                snack("添加成功！！！");
                // An add does not finish yet; case 14 finishes the activity after it has stored
                // the refreshed list.
                updateAddress();
                break;
            case 0xff01:
                snack("更新成功！！！");
                postRXEvent(58);
                finish();
                break;
            case 14:
                List<Address> list = (List<Address>) resultInfo.getObj();
                LoginResultHolder.loginResult.setAddrList(list);// 设置地址
                postRXEvent(58);
                finish();
                break;
            case 48:
                AddressArea addressArea = (AddressArea) resultInfo.getObj();

                // The text joins the branch name and the address with a hyphen, while the tag
                // holds the area number that onSave later sends as storeId.
                branchTv.setText(addressArea.getBranchName() + "-" + addressArea.getAddress());
                branchTv.setTag(addressArea.getAddNo());
                break;
        }
    }

    private void updateAddress() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", LoginResultHolder.loginResult.getToken());
        mAddressBiz.getAddressList(14, map, this);
    }

    @Override
    protected void onInject() {
        DaggerAddressManagerActivityComponent
                .builder()
                .applicationComponent(SampleApplicationContext.appLike.getComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onActivityCreate() {
        setTitle("新增地址");
        mAddress = (Address) getIntent().getSerializableExtra("model");
        textInputName.setHint("请输入收货人姓名");
        textInputPhone.setHint("请输入收货人手机号码");
        textInputDetail.setHint("请输入收货人详细地址");


        String storeId = readFromSP("storeId");
        if (storeId == null) {
            branchTv.setText("当前位置不存在叮当便利店，请重新选择！");
            branchTv.setTextColor(Color.parseColor("#ff7733"));
        }
        String receive_address_name = readFromSP("addressName");
        // In add mode the branch shows the saved address name and its tag holds the saved store
        // id; in edit mode initData overwrites both from mAddress.
        if (mAddress == null) {
            branchTv.setText(receive_address_name);
            branchTv.setTextColor(Color.parseColor("#ff7733"));
            branchTv.setTag(storeId);
        }


        initData();
    }

    private void initData() {
        if (mAddress != null) {
            editTextName.setText(mAddress.getReceiver());
            editTextPhone.setText(mAddress.getReceivePhone());
            editTextDetail.setText(mAddress.getDetailAddr());
            // In edit mode the tag keeps the address's own store id, and onSave sends it back
            // unchanged unless a case 48 result replaces it.
            branchTv.setText(mAddress.getCity());
            branchTv.setTag(mAddress.getStoreId());
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_address;
    }

    public void onSave(View view) {
        // The checks run in a fixed order and stop at the first failure: empty name, name format,
        // empty phone, phone format, unselected street text, empty detail.
        if (isFinish) return;

        if (TextUtils.isEmpty(editTextName.getText().toString())) {
            textInputName.setError("请输入收货人!");
            textInputName.requestFocus();
        } else if (!TextValidate.isName(editTextName.getText().toString())) {
            snack("收货人只能包含中文英文下划线中划线");
            editTextName.requestFocus();
        } else if (TextUtils.isEmpty(editTextPhone.getText().toString())) {
            textInputPhone.setError("请输入手机号!");
            textInputPhone.requestFocus();
            textInputName.setErrorEnabled(false);
        } else if (!TextValidate.isMobileNO(editTextPhone.getText().toString())) {
            snack("手机号码格式不正确");
            editTextPhone.requestFocus();
        } else if ("请选择收货人街道或者小区".equals(branchTv.getText().toString())) {
            snack("请选择收货人街道或者小区！！！");
            textInputPhone.setErrorEnabled(false);
        } else if (TextUtils.isEmpty(editTextDetail.getText().toString())) {
            textInputDetail.setError("请输入详细地址!");
            textInputDetail.requestFocus();
        } else {
            textInputDetail.setErrorEnabled(false);
            // The login check comes after validation and before isFinish is set, so a refused save
            // can be tried again.
            if (LoginResultHolder.loginResult == null) {
                snack("登陆后查再看地址吧~");
                return;
            }
            // Set before the request goes out, so a second tap while loading is ignored.
            isFinish = true;
            showLoading("正在保存...");
            HashMap<String, String> map = new HashMap<>();

            if (mAddress == null) {
                // add new address
                map.put("token", LoginResultHolder.loginResult.getToken());
                map.put("receiver", editTextName.getText().toString());
                map.put("receivePhone", editTextPhone.getText().toString());
                map.put("city", branchTv.getText().toString());
                map.put("detailAddr", editTextDetail.getText().toString());
                // branchTv's tag must be non-null here; it comes from preferences, from initData
                // or from a case 48 result.
                map.put("storeId", branchTv.getTag().toString());
                map.put("isDefault", "1");
                mAddressBiz.addAddress(20, map, this);
            } else {
                // save edit info
                map.put("token", LoginResultHolder.loginResult.getToken());
                map.put("custAddrId", mAddress.getCustAddrId());
                map.put("receiver", editTextName.getText().toString());
                map.put("receviePhone", editTextPhone.getText().toString());
                map.put("city", branchTv.getText().toString());
                map.put("detailAddr", editTextDetail.getText().toString());
                map.put("storeId", branchTv.getTag().toString());
                map.put("isDefault", mAddress.getIsDefault());
                mAddressBiz.editAddress(0xff01, map, this);
            }
        }
    }

    @Override
    protected void onBackBtnClick() {
        // The back button posts event 65290 instead of the 58 that a save posts.
        postRXEvent(65290);
        finish();
    }


}
