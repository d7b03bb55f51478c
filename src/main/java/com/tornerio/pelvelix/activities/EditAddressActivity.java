/*
 * Edits one saved delivery address passed in through the intent's "data" bundle. initViews copies
 * the address into the form and into currentStore, a store record that stands for the chosen
 * location. Picking a location in SelectReceiveAddressActivity replaces currentStore. Text
 * watchers decide whether the save button is clickable, and saving writes the form, the label and
 * the store back into the same Address before handing it to the presenter. The menu button deletes
 * the address after a confirmation, and both presenter callbacks return the address id and close
 * the screen.
 */
package com.tornerio.pelvelix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.BaseDialogYesOrNo;
import com.tornerio.pelvelix.base.dialog.DialogYesOrNo;
import com.tornerio.pelvelix.ipresenter.parts.IEditAddressViewPresenter;
import com.tornerio.pelvelix.iviews.parts.IEditAddressView;
import com.tornerio.pelvelix.view.ResponseButton;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.Address;
import com.pelvelix.entity4_0.IsInRangeResult;

public class EditAddressActivity extends BaseActivity implements TextWatcher, View.OnClickListener, IEditAddressView {
    EditText mEtName;

    EditText mEtPhone;

    TextView mTvGpsAddress;

    EditText mEtDetailAddress;

    ResponseButton mResponseButton;

    RadioGroup radioGroupLabel;

    /**
     * Starts as a record built from mAddress and is replaced whole by the store picked in
     * SelectReceiveAddressActivity. Saving reads city and store id from it.
     */
    private IsInRangeResult.ResultBean currentStore;

    /**
     * Seeded from the saved address, then set to the text of whichever radio button gets checked.
     * It is stored as the address label on save.
     */
    private String label;

    @FieldMarker
    private IEditAddressViewPresenter presenter;

    private Address mAddress;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setMenuEditBtnText("删除", 0);
        setTitle("修改地址");
        setUmengName("修改地址");

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("data");
        // Without the bundle mAddress stays null. initViews then does nothing, and the save button
        // never gets a listener.
        if (bundle != null) {
            mAddress = (Address) bundle.getSerializable("data");
        }

        initViews();
    }

    private void initViews() {
        if (mAddress != null) {
            label = mAddress.getLabel();
            mResponseButton.setOnClickListener(this);
            mResponseButton.setClickable(true);

            // In this rebuilt record, city holds the address city. A store picked later has its
            // address copied into city instead (see onActivityResult).
            currentStore = new IsInRangeResult.ResultBean();

            currentStore.setCity(mAddress.getCity());
            currentStore.setName(mAddress.getStoreName());
            currentStore.setStoreId(mAddress.getStoreId());
            currentStore.setAddress(mAddress.getDetailAddr());

            mEtName.setText(mAddress.getReceiver());
            mEtDetailAddress.setText(mAddress.getDetailAddr());
            mTvGpsAddress.setText(mAddress.getCity());
            mEtPhone.setText(mAddress.getReceivePhone());

            // The watchers are added after the fields are filled, so the setText calls above do
            // not run updateResponseButton.
            mEtPhone.addTextChangedListener(this);
            mEtDetailAddress.addTextChangedListener(this);
            mEtName.addTextChangedListener(this);


            // Registered before the loop below, so checking the saved label's button there also
            // writes label again.
            radioGroupLabel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton rb = (RadioButton) findViewById(checkedId);
                    if (rb.isChecked()) {
                        label = rb.getText().toString();
                    }
                }
            });

            // Buttons are matched by their visible text. Only the label "默认" depends on isDefault.
            // For example, label "默认" with isDefault "0" leaves that button unchecked, while any
            // other matching label is checked whatever isDefault holds.
            if (!TextUtils.isEmpty(label)) {
                for (int i = 0; i < radioGroupLabel.getChildCount(); i++) {
                    RadioButton child = (RadioButton) radioGroupLabel.getChildAt(i);
                    if (child.getText().toString().equals(label)) {
                        if ("默认".equals(mAddress.getLabel())) {
                            if ("1".equals(mAddress.getIsDefault())) {
                                child.setChecked(true);
                            } else {
                                child.setChecked(false);
                            }
                        } else {
                            child.setChecked(true);
                        }
                    }
                }
            }

        }
    }

    void onSelectAddressClick() {
        // Request code 1001 is the one onActivityResult handles.
        startActivityForResult(new Intent(this, SelectReceiveAddressActivity.class), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves currentStore and the shown location unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    //直接设置currentStore为选中的address
                    Bundle b = data.getBundleExtra("data");
                    currentStore = (IsInRangeResult.ResultBean) b.getSerializable("data");
                    // The picked store's address is copied into city, so onClick saves it as the
                    // address's city.
                    currentStore.setCity(currentStore.getAddress());
                    setLocationAddressView();
                    break;
            }
        }
    }

    private void setLocationAddressView() {
        // Shown as name, a dash, then address; for example, name "A" and address "B" show "A-B".
        mTvGpsAddress.setText(currentStore.getName() + "-" + currentStore.getAddress());
    }

    @Override
    protected void onMenuEditBtnClick() {
        // The presenter is asked to delete only after OK. Cancel closes the dialog and does
        // nothing else.
        new DialogYesOrNo(this)
                .setMsg("确定删除这个地址？")
                .setOnCancelClickListener(new BaseDialogYesOrNo.onCancelClickListener() {
                    @Override
                    public void onCancelClick() {

                    }
                })
                .setOnOkClickListener(new BaseDialogYesOrNo.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        if (mAddress != null) {
                            presenter.deleteAddress(mAddress);
                        }
                    }
                }).show();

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
     * All three trimmed texts must be non-empty and a store must be set for the button to be
     * clickable. For example, a name of "  " trims to empty and makes it unclickable.
     */
    private void updateResponseButton() {
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String detailAddress = mEtDetailAddress.getText().toString().trim();
        if (!TextUtils.isEmpty(name) &&
                !TextUtils.isEmpty(phone) &&
                !TextUtils.isEmpty(detailAddress) &&
                currentStore != null) {
            mResponseButton.setClickable(true);
        } else {
            mResponseButton.setClickable(false);
        }
    }

    @Override
    public void onClick(View v) {
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String detailAddress = mEtDetailAddress.getText().toString().trim();


        mAddress.setCity(currentStore.getCity());
        mAddress.setDetailAddr(detailAddress);

        // isDefault follows the label: "默认" on a checked button gives "1", and any other label,
        // including null or a "默认" shown unchecked, gives "0".
        if ("默认".equals(label) && radioGroupLabel.getCheckedRadioButtonId() != -1) {
            mAddress.setIsDefault("1");
        } else {
            mAddress.setIsDefault("0");
        }
        mAddress.setLabel(label);
        mAddress.setReceiver(name);
        mAddress.setReceivePhone(phone);
        mAddress.setStoreId(currentStore.getStoreId());
        // The presenter answers through onAddressEditSuccess, and the screen stays open until
        // then.
        presenter.editAddress(mAddress);
    }

    @Override
    public void onAddressEditSuccess() {
        toast("地址信息修改成功~");
        Intent intent = new Intent();
        // Both success paths put the address id under "data" with RESULT_OK, so the result alone
        // does not say whether the address was edited or deleted.
        intent.putExtra("data", mAddress.getCustAddrId());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void deleteAddressSuccess() {
        toast("地址信息删除成功~");
        Intent intent = new Intent();
        intent.putExtra("data", mAddress.getCustAddrId());
        setResult(RESULT_OK, intent);
        finish();
    }
}
