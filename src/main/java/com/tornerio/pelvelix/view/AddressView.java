/*
 * Shows the delivery address for the current store, or an add-address prompt when there is none,
 * and opens the address screens on tap. Construction inflates and binds the layout, then
 * updateAddress asks the presenter for the address list. The IUserAddressView callbacks handle the
 * result: onAddressListGet picks one address and hands it to setAddress, while onGetAddressFail
 * shows the prompt. setAddress fills the rows, stores the choice for getAddress and onViewClicked,
 * and notifies the IOnAddressSelectedListener. The useLatest flag, set by
 * updateAddressWithLatestData, makes the next list pick the newest address without filtering by
 * store.
 */
package com.tornerio.pelvelix.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.AddressManagerActivity;
import com.tornerio.pelvelix.activities.NewAddressActivity;
import com.tornerio.pelvelix.base.views.BaseView;
import com.tornerio.pelvelix.ipresenter.parts.IUserAddressViewPresenter;
import com.tornerio.pelvelix.iviews.parts.IUserAddressView;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.Address;
import com.pelvelix.entity4_0.IsInRangeResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Description: 默认地址城市View
 */

public class AddressView extends BaseView implements IUserAddressView {
    TextView tvUserName;
    TextView tvUserPhone;
    TextView tvUserBar;
    TextView tvUserAddress;
    RelativeLayout rlHaveAddress;
    LinearLayout llAddAddress;
    TextView tvSelectAddress;
    /**
     * Used to start activities; onViewClicked casts it to Activity, so the view must be created
     * with an Activity context.
     */
    private Context context;
    private IOnAddressSelectedListener onAddressSelectedListener;




    public AddressView(Context context) {
        this(context, null);
    }

    public AddressView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    @FieldMarker
    private IUserAddressViewPresenter presenter;
    private Address address;
    /**
     * When true, the next onAddressListGet skips store filtering and takes the newest address.
     * setAddress resets it to false after displaying any address.
     */
    private boolean useLatest;

    public AddressView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.item_address_view, this);
        ButterKnife.bind(this);
        updateAddress();
    }

    public void updateAddress() {
        useLatest = false;
        address = null;
        // isInEditMode is true in the layout editor preview, where the query and loading indicator
        // are skipped.
        if (!isInEditMode()) {
            showLoading();
            presenter.queryAddressList();
        }
    }

    public void updateAddressWithLatestData() {
        address = null;
        useLatest = true;
        if (!isInEditMode()) {
            showLoading();
            presenter.queryAddressList();
        }
    }

    @SuppressLint("NewApi")
    public void onViewClicked(View view) {

        // A null address opens NewAddressActivity with request code 2001; this is the case after a
        // new query or a list with no usable match. Any non-null address opens
        // AddressManagerActivity with 1001, including the empty Address set by onGetAddressFail.
        // Both rows act the same, and the hosting activity's onActivityResult receives these
        // codes.
        if (address == null) {
            Intent intent = new Intent(context, NewAddressActivity.class);
            intent.putExtra("type", true);
            switch (view.getId()) {
                case R.id.rl_have_address:
                    ((Activity) context).startActivityForResult(intent, 2001);
                    break;
                case R.id.ll_add_address:
                    ((Activity) context).startActivityForResult(intent, 2001);
                    break;

            }
        } else {
            Intent intent = new Intent(context, AddressManagerActivity.class);
            intent.putExtra("type", true);
            switch (view.getId()) {
                case R.id.rl_have_address:
                    ((Activity) context).startActivityForResult(intent, 1001);
                    break;
                case R.id.ll_add_address:
                    ((Activity) context).startActivityForResult(intent, 1001);
                    break;

            }
        }
    }


    @Override
    public void onAddressListGet(List<Address> addresses) {
        List<Address> addresses1 = new ArrayList<>();
        if (addresses != null && addresses.size() > 0) {
            if (useLatest) {
                setAddressToLatestOne(addresses);
            } else {
                // With no current store info nothing matches, so the filtered list stays empty and
                // the add-address prompt is shown.
                IsInRangeResult.ResultBean currentStoreInfo = getBaseActivity().getCurrentStoreInfo();

                for (Address address : addresses) {
                    if (currentStoreInfo != null
                            && currentStoreInfo.getStoreId().equals(
                            address.getStoreId())) {
                        addresses1.add(address);
                    }
                }

                if (addresses1.size() == 1) {//只有一条，使用第一条
                    this.address = addresses1.get(0);
                    setAddress(address);
                } else if (addresses1.size() > 1) {//有多条，根据默认位置判断
                    Iterator<Address> iterator = addresses1.iterator();
                    while (iterator.hasNext()) {
                        Address address = iterator.next();
                        // The first address in list order whose isDefault is "1" wins, even if
                        // others are newer.
                        if ("1".equals(address.getIsDefault())) {// tag 1是默认
                            this.address = address;
                            setAddress(address);
                            return;
                        }
                    }
                    // Reaching here means two or more addresses matched the store, so
                    // currentStoreInfo is non-null below. getBeforeAddress is used only if it
                    // belongs to the same store; otherwise the newest matching address is taken.
                    // Example: matches A and C, neither default, with no previous address, so the
                    // one with the later createTime is shown.
                    Address beforeAddress = getBeforeAddress();

                    if (beforeAddress != null) {
                        if (currentStoreInfo.getStoreId().equals(beforeAddress.getStoreId())) {
                            this.address = beforeAddress;
                            setAddress(beforeAddress);
                        } else {
                            setAddressToLatestOne(addresses1);
                        }
                    } else {
                        setAddressToLatestOne(addresses1);
                    }
                } else {//没有正确的，请重新选择正确地址
                    // address stays null here because updateAddress cleared it, so a tap opens
                    // NewAddressActivity.
                    llAddAddress.setVisibility(VISIBLE);
                    rlHaveAddress.setVisibility(GONE);
                }
            }

        } else {
            llAddAddress.setVisibility(VISIBLE);
            rlHaveAddress.setVisibility(GONE);
        }

    }

    /**
     * 从多个地址中选择最近添加的一个
     *
     * @param addresses
     */
    private void setAddressToLatestOne(List<Address> addresses) {
        if (addresses != null && addresses.size() > 0) {
            //取出最新的添加的地址
            Collections.sort(addresses, new Comparator<Address>() {
                @Override
                public int compare(Address address1, Address address2) {
                    return address2.getCreateTime().compareTo(address1.getCreateTime());
                }
            });
            address = addresses.get(0);
            setAddress(address);
        }
    }


    @Override
    public void onGetAddressFail() {
        llAddAddress.setVisibility(VISIBLE);
        tvSelectAddress.setText("选择地址");
        rlHaveAddress.setVisibility(GONE);
        // An empty non-null Address makes getAddress return non-null and sends taps to
        // AddressManagerActivity; the selection listener is not notified here.
        address = new Address();
    }

    public void setAddress(Address address) {
        // A null address changes nothing: the rows, the stored address, useLatest and the listener
        // are all left as they were.
        if (address != null) {
            useLatest = false;
            llAddAddress.setVisibility(GONE);
            rlHaveAddress.setVisibility(VISIBLE);
            // The tag shows in only two cases: a non-default address with a non-empty label other
            // than "默认", or a default address whose label is exactly "默认". Any other isDefault
            // value, null included, hides it; INVISIBLE keeps the tag's layout space.
            if ("0".equals(address.getIsDefault())) {//非默认地址
                if ("默认".equals(address.getLabel())) {//如果标签是默认
                    tvUserBar.setVisibility(INVISIBLE);
                } else if (TextUtils.isEmpty(address.getLabel())) {//如果标签为空
                    tvUserBar.setVisibility(INVISIBLE);
                } else {
                    tvUserBar.setText(address.getLabel());
                    tvUserBar.setVisibility(VISIBLE);
                }
            } else if ("1".equals(address.getIsDefault())) {//默认地址
                if ("默认".equals(address.getLabel())) {
                    tvUserBar.setText(address.getLabel());
                    tvUserBar.setVisibility(VISIBLE);
                } else {
                    tvUserBar.setVisibility(INVISIBLE);
                }
            } else {
                tvUserBar.setVisibility(INVISIBLE);
            }
            tvUserName.setText(address.getReceiver());
            tvUserPhone.setText(address.getReceivePhone());
            // City and detail are joined without a separator.
            tvUserAddress.setText(address.getCity()
                                  + address.getDetailAddr());
            this.address = address;
        if (onAddressSelectedListener != null) {
                onAddressSelectedListener.onAddressSelected(address);
        }
        }
    }

    /**
     * Null after a refresh starts or when no usable address matched; an empty Address after
     * onGetAddressFail.
     */
    public Address getAddress() {
        return address;
    }

    public void setOnAddressSelectedListener(
            IOnAddressSelectedListener onAddressSelectedListener) {
        this.onAddressSelectedListener = onAddressSelectedListener;
    }

    public interface IOnAddressSelectedListener {
        void onAddressSelected(Address address);
    }
}
