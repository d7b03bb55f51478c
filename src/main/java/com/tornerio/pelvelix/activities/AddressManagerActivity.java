/*
 * Lists the signed-in user's addresses. Depending on the boolean "type" extra, a tapped address is
 * either returned to the caller or opened for editing. The presenter delivers the list to
 * onAddressListGet, which builds a new adapter each time. The edit screen (request 1001) and the
 * add screen (request 1002) trigger a reload when they return RESULT_OK. isAddressEdited and
 * editedAddressId are sent back with RESULT_EDITED when the back button closes the page.
 */
package com.tornerio.pelvelix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.AddressManageAdapter;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.ipresenter.parts.IUserAddressViewPresenter;
import com.tornerio.pelvelix.iviews.parts.IUserAddressView;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.Address;

import java.util.List;

/**
 * Description: 地址管理   <br/>
 * 作为选择地址使用的时候（订单提交界面进入），需要根据flag来返回被选择的地址实体
 */
public class AddressManagerActivity extends BaseActivity implements AddressManageAdapter.OnAddressItemClickListener, IUserAddressView {

    RecyclerView mRcv;

    LinearLayout mLLNoAddress;

    @FieldMarker
    private IUserAddressViewPresenter presenter;

    private boolean isSelectAddress;//是否是用于选择地址（如订单提交时选择地址进入），会根据这个字段来判断是否在选择地址后销毁...

    private boolean isAddressEdited;// 标识地址是否进行过编辑操作,以提供下一个界面是否更新地址管理

    /**
     * Address id returned by the edit screen. It stays null when only an empty list set
     * isAddressEdited.
     */
    private String editedAddressId;

    /**
     * Custom result code returned on back when the addresses changed.
     */
    public static final int RESULT_EDITED = 6006;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("地址管理");
        setUmengName("地址管理");
        // Signed-out users get neither the add button nor a list request.
        if(isLogin()){
        	setMenuEditBtnText("新增地址", View.VISIBLE);
        } else {
        	setMenuEditBtnText("新增地址", View.GONE);
        }
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        isSelectAddress = getIntent().getBooleanExtra("type", false);
        if(isLogin()){
        	presenter.queryAddressList();
        }
    }

    @Override
    protected void onMenuEditBtnClick() {
        // Request 1002 reloads the list on RESULT_OK without marking the page as edited.
        startActivityForResult(new Intent(this, NewAddressActivity.class), 1002);
    }

    /*
    * 地址的单击事件
    *
    */
    @Override
    public void onAddressItemClick(Address address) {
    	if(isSelectAddress) {//当这个页面用于选择地址的时候，才会关闭，用于用户选择地址
    		Intent intent = new Intent();
    		intent.putExtra("data",address);
    		setResult(RESULT_OK,intent);
    		finish();
    	} else {
            Intent intent = new Intent(this, EditAddressActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", address);
            intent.putExtra("data", bundle);
            startActivityForResult(intent, 1001);//根据返回值来回调更新列表
    	}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an edit (1001) marks the page as edited and records the returned id; an add (1002)
        // only reloads.
        if (resultCode == RESULT_OK && requestCode == 1001) {//重新获取最新的地址列表
            isAddressEdited = true;
            presenter.queryAddressList();//重新请求更新列表
            editedAddressId = data.getStringExtra("data");//修改后的地址id
        } else if (resultCode == RESULT_OK && requestCode == 1002) {
            presenter.queryAddressList();//重新请求更新列表
        }
    }

    /**
     * 返回按钮被点击时若地址有更改，则返回result因此执行重写此方法
     */
    @Override
    protected void onBackBtnClick() {
        if (isAddressEdited) {
            Intent intent = new Intent();
            intent.putExtra("data", editedAddressId);
            setResult(RESULT_EDITED, intent);
        }
        finish();
    }

    @Override
    public void onAddressListGet(List<Address> list) {
        dismissLoading();
        setLoadFailVisiable(View.GONE);
        // A null list shows the empty view but keeps the old adapter.
        if (list != null) {
            if (list.size() == 0) {
                isAddressEdited = true;//地址列表是空的也算是修改了 这是防止清空了地址之后 返回到确认订单界面依然显示原地址
                mLLNoAddress.setVisibility(View.VISIBLE);
            } else {
                mLLNoAddress.setVisibility(View.GONE);
            }
            AddressManageAdapter addressManageAdapter = new AddressManageAdapter(this, list);
            addressManageAdapter.setOnAddressItemClickListener(this);
            mRcv.setAdapter(addressManageAdapter);
        } else {
            mLLNoAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetAddressFail() {
        dismissLoading();
        setLoadFailVisiable(View.VISIBLE);
    }

    @Override
    public void onReloadTvClick() {
        showLoading();
        if(isLogin()) {
            presenter.queryAddressList();
        }
    }
}
