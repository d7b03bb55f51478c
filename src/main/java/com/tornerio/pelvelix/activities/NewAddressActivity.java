/*
 * Collects a receiver name, phone, detail address and label for a new delivery address tied to a
 * store, then hands it to the injected presenter. The store starts from getCurrentStoreInfo and
 * can be replaced by the result of SelectReceiveAddressActivity. Text edits and that result both
 * call updateResponseButton, which makes submit clickable only when all three fields are non-blank
 * and a store is set. The presenter reports back through onAddressAddSuccess or onAddressAddFail.
 * The view fields are filled by the generated binder, not in this class.
 */
package com.tornerio.pelvelix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.ipresenter.parts.INewAddressViewPresenter;
import com.tornerio.pelvelix.iviews.parts.INewAddressView;
import com.tornerio.pelvelix.view.ResponseButton;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.Result;
import com.pelvelix.entity4_0.IsInRangeResult;
import com.pelvelix.entity4_0.NewAddressParams;

/**
 * 新增地址
 */

public class NewAddressActivity extends BaseActivity implements TextWatcher, View.OnClickListener, INewAddressView {
    EditText etReceiverName;
    EditText etReceiverPhone;
    LinearLayout llToSelectStore;
    EditText etDetailAddress;
    RadioGroup radioGroupLabel;
    ResponseButton responseButton;
    TextView mTvLocationAddress;


    /**
     * Text of the last checked radio button. It stays null until the user checks one and is sent
     * unchanged with the request.
     */
    private String label;
    /**
     * Optional destination from the launching intent. When present, a successful save opens
     * PointActivity with it instead of returning a result.
     */
    private String url;
    /**
     * Store the address belongs to. It supplies the city text and store id for the request, and
     * while it is null submit stays unclickable.
     */
    private IsInRangeResult.ResultBean currentStore;

    @FieldMarker
    private INewAddressViewPresenter presenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_new_address;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("新增地址");
        setUmengName("新增地址");
        initViews();
        url = getIntent().getStringExtra("url");
    }

    private void initViews() {
        responseButton.setOnClickListener(this);
        currentStore=getCurrentStoreInfo();
        // With a store that has an id, the label shows its address. Otherwise it shows the
        // placeholder text that onClick later compares against to refuse submission.
        if (currentStore != null && !TextUtils.isEmpty(currentStore.getStoreId())) {
            setLocationAddressView();
        } else {
            mTvLocationAddress.setText("去选择地址");
        }
        // All three watchers share this activity's afterTextChanged, so editing any field
        // re-evaluates whether submit is clickable.
        etDetailAddress.addTextChangedListener(this);
        etReceiverName.addTextChangedListener(this);
        etReceiverPhone.addTextChangedListener(this);
        radioGroupLabel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the id of the newly checked button. It is looked up on the whole
                // activity, so it relies on those ids being unique in the layout.
                RadioButton rb = (RadioButton) findViewById(checkedId);
                if (rb.isChecked()) {
                    label = rb.getText().toString();
                }
            }
        });
    }

    /**
     * Dereferences currentStore directly. Callers reach this only after checking it or after
     * setting it from a selection result.
     */
    private void setLocationAddressView() {
        String address = currentStore.getAddress();
        if (TextUtils.isEmpty(address)) {
            mTvLocationAddress.setText("点击选择地址");
        } else {
            mTvLocationAddress.setText(address);
        }
    }

    void onSelectAddressClick() {
        // Request code 1001 is matched in onActivityResult to take the chosen store back.
        Intent intent = new Intent(this, SelectReceiveAddressActivity.class);
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // The store arrives as a Serializable under key "data", inside a bundle that
                    // is itself stored under "data". No text watcher fires for this change, so the
                    // label and button state are refreshed by hand.
                    Bundle bundleExtra = data.getBundleExtra("data");
                    currentStore = (IsInRangeResult.ResultBean) bundleExtra.getSerializable("data");
                    setLocationAddressView();
                    updateResponseButton();
                    break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateResponseButton();
    }

    /**
     * Example: name "A", phone "1" and detail "  " give an empty detail after trimming, so the
     * button stays unclickable. Once detail has any non-space text and a store is set, it becomes
     * clickable.
     */
    private void updateResponseButton() {
        String name = etReceiverName.getText().toString().trim();
        String phone = etReceiverPhone.getText().toString().trim();
        String detailAddress = etDetailAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(detailAddress)
                || currentStore == null) {
            responseButton.setClickable(false);
        } else {
            responseButton.setClickable(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Compares against the exact placeholder that initViews sets when no store with an id is
        // available. Until a store is chosen, submitting only shows a prompt.
        if ("去选择地址".equals(mTvLocationAddress.getText().toString())) {
            toast("亲,请先选择一个地址吧~");
        } else {
            showLoading();
            String name = etReceiverName.getText().toString().trim();
            String phone = etReceiverPhone.getText().toString().trim();
            String detailAddress = etDetailAddress.getText().toString().trim();

            NewAddressParams params = new NewAddressParams();
            // The store's address text is sent as the city, and the store id links the new address
            // to that store.
            params.setCity(currentStore.getAddress());
            params.setDetailAddr(detailAddress);
            params.setLabel(label);
            params.setReceiver(name);
            params.setReceivePhone(phone);
            params.setStoreId(currentStore.getStoreId());
            // Only a label equal to this literal marks the address as default with "1". Any other
            // label, or none, sends "0".
            if ("默认".equals(label)) {
                params.setIsDefault("1");
            } else {
                params.setIsDefault("0");
            }
            // The outcome is reported through onAddressAddSuccess or onAddressAddFail.
            presenter.newAddress(params);
        }
    }

    @Override
    public void onAddressAddSuccess() {
        toast("地址新建成功");
        // finish runs before PointActivity starts, so on this path no result is set for the
        // caller. Without a url, the caller gets RESULT_OK instead.
        if (!TextUtils.isEmpty(url)) {
            finish();
            Intent intent = new Intent(this, PointActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onAddressAddFail(Result result) {
        toast("地址添加失败！");
    }
}
