/*
 * Shows shopping-cart items in a RecyclerView and lets the user tick them and change their
 * quantities. onBindDataToView fills a CarViewHolder from the CarGoods at that position and stores
 * the item as the checkbox tag. The holder's minus, plus, typed-count and check handlers read the
 * item back from that tag. Typed and plus-button counts are checked against stock and a limit of
 * 50, then sent through CarBiz with request code 65281, which onRequestSuccess matches to write
 * the returned total into the list and redraw. Check changes update the item's flag, checkedList
 * and the host CarFragment or ShoppingCarActivity totals and delete button.
 */
package com.tornerio.pelvelix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.ShoppingCarActivity;
import com.tornerio.pelvelix.fragments.CarFragment;
import com.tornerio.pelvelix.view.PriceView;
import com.pelvelix.base.BaseEntity;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.baselib.adapter.BaseRecyclerAdapter;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.business.CarBiz;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.entity.CarGoods;
import com.pelvelix.entity.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Singleton;

/**
 * 购物车的适配器
 */
@Singleton
public class CarAdapter extends BaseRecyclerAdapter {
    private final String TAG = "CarAdapter";
    /**
     * Item ids of ticked rows in the order they were ticked: an id is added on check, and one
     * occurrence is removed on uncheck.
     */
    private ArrayList<String> checkedList = new ArrayList<String>();
    /**
     * True while a showDialog dialog is open. It is shared by every holder, so only one such
     * dialog shows at a time, and it is cleared on dismiss.
     */
    private boolean isShow = false;

    /**
     * With an activity host, onCheckedChanged and updateViews cast mActivity to
     * ShoppingCarActivity for totals and the delete button.
     */
    public CarAdapter(ArrayList<CarGoods> mDataList, Activity mActivity) {
        super(mDataList, mActivity);

    }

    /**
     * With a fragment host (mFragment non-null), the check and update paths cast it to
     * CarFragment.
     */
    public CarAdapter(ArrayList<CarGoods> mDataList, Fragment mFragment) {
        super(mDataList, mFragment);
    }

    @Override
    protected RecyclerView.ViewHolder getHolder(View v) {
        LogUtils.logInfo(TAG, "v == null ? " + (v == null));
        return new CarViewHolder(v);
    }

    @Override
    protected int getViewHolderLayout() {
        // The ids in this layout are the ones the generated ViewBinder looks up.
        return R.layout.item_car_goods;
    }

    @Override
    protected void onBindDataToView(RecyclerView.ViewHolder holder, int position) {
        // A null entry skips all setting, so a recycled holder keeps showing what it last
        // displayed.
        CarGoods carGoods = (CarGoods) mDataList.get(position);
        CarViewHolder viewHolder = (CarViewHolder) holder;
        if (carGoods != null) {
            ImgLoader.load(mActivity, carGoods.getImageUrl(), viewHolder.mIvGoods);
            viewHolder.mTvName.setText(TextUtils.isEmpty(carGoods.getItemName()) ? "----" : carGoods
                    .getItemName());
            viewHolder.mTvSize
                    .setText(TextUtils.isEmpty(carGoods.getItemSize()) ? "----" : carGoods
                            .getItemSize());
            // min, max, the text watcher and onCheckedChanged all find the bound item through this
            // tag, so it must be reset on every bind, before the count text reaches the watcher.
            viewHolder.mCheckBox.setTag(carGoods);
            viewHolder.mEtCount.setText(String.valueOf(carGoods.getTotal()));

            String ifHasActivityAmount = carGoods.getIfHasActivityAmount();
            // The activity price is used only when the flag is exactly "1"; null, empty or any
            // other value falls back to the app price.
            if(!TextUtils.isEmpty(ifHasActivityAmount) && ifHasActivityAmount.equals("1")) {
                viewHolder.mPvPrice.setValue(carGoods.getActivityAmount());
            } else {
                viewHolder.mPvPrice.setValue(carGoods.getAppPrice());
            }
            // The listener is detached while the recycled checkbox is set to this item's state;
            // otherwise onCheckedChanged would flip flags, edit checkedList and call the host
            // during binding.
            viewHolder.mCheckBox.setOnCheckedChangeListener(null);
            viewHolder.mCheckBox.setChecked(carGoods.isCheck());
            viewHolder.mCheckBox.setOnCheckedChangeListener(viewHolder);

            if(!TextUtils.isEmpty(ifHasActivityAmount) && ifHasActivityAmount.equals("1")) {
                // Line total is count times unit price, for example 3 items at an activity amount
                // of 10 show 30.
                viewHolder.mPvTotal.setValue(carGoods.getTotal() * carGoods.getActivityAmount());
            } else {
                viewHolder.mPvTotal.setValue(carGoods.getTotal() * carGoods.getAppPrice());
            }
            viewHolder.mTvAvailable.setText(String.valueOf(carGoods.getAvailable()));
        }

    }

    /**
     * Adapter-wide flag shared by every holder's watcher. While it is true, the next text change
     * rewrites the field to just the newly entered characters.
     */
    private boolean isFrist = true;

    /**
     * Holds one row's views and handles its quantity buttons, typed count and check box. The bound
     * CarGoods comes from mCheckBox's tag each time.
     */
    class CarViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        AppCompatCheckBox mCheckBox;
        ImageView mIvGoods;
        TextView mTvName;
        TextView mTvSize;
        ImageView mIvMin;
        ImageView mIvMax;
        EditText mEtCount;
        PriceView mPvPrice;
        PriceView mPvTotal;
        TextView mTvAvailable;
        private TextWatcher mTextWatcher;

        public CarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every touch of the count field: it moves the cursor to the end and replaces the
         * focus listener. The cached watcher is then attached only while the field has focus, so
         * text set during binding of an unfocused row is not validated or sent.
         */
        boolean addCount() {
            mEtCount.setSelection(mEtCount.getText().toString().length());
            mEtCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        mEtCount.addTextChangedListener(getWatcher());
                    } else {
                        mEtCount.removeTextChangedListener(getWatcher());
                    }
                }
            });

            return false;
        }

        /**
         * Creates one watcher per holder on first use; returning the same instance lets
         * removeTextChangedListener detach exactly what was added.
         */
        private TextWatcher getWatcher() {
            if (mTextWatcher == null) {
                mTextWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        if (s.toString().equals("1") && isFrist) {
                            isFrist = true;
                        }
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // On the first change after a reset, the field is replaced by the text
                        // from the edit start to the end. For example, field "1" plus a typed 5
                        // gives s "15" with start 1, so the field becomes "5"; a typed 0 becomes
                        // "1"; "11" is left as is. resetSelection re-enters this watcher, by which
                        // time isFrist is normally false.
                        if (isFrist && !s.toString().equals("11")) {
                            isFrist = false;
                            String snew = s.toString().substring(start, s.toString().length());
                            if (snew.equals("0")) {
                                snew = "1";
                                isFrist = true;
                            }

                            resetSelection(snew);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Runs after every change, including the setText calls from
                        // resetSelection. An empty field shows hint "0" and re-arms isFrist so the
                        // next digit replaces the field.
                        String text = mEtCount.getText().toString();
                        if (text.equals("")) {
                            mEtCount.setHint("0");
                            isFrist = true;
                            mEtCount.setHintTextColor(Color.parseColor("#EAEAEA"));
                        } else {
                            int count;
                            try {
                                // Text that does not parse as an int, such as digits beyond the
                                // int range, shows the 50-limit message and stops without sending
                                // anything.
                                count = Integer.valueOf(text);
                            } catch (NumberFormatException e) {
                                showDialog("您输入的数量不能超过[50]!!!请重新输入!");
                                return;
                            }
                            LogUtils.logInfo(TAG, "count1:" + count);
                            // 判断输入的量是否大于商品的最大可购买量
                            CarGoods carGoods = (CarGoods) mCheckBox.getTag();

                            int available = carGoods.getAvailable();
                            String name = carGoods.getItemName();
                            // With available 8, typing 9 shows the stock message. With available
                            // 80, typing 60 shows the 50 message. In both cases nothing is sent.
                            if (count > available) {
                                showDialog("您输入的数量已超过库存量，当前" + name + "的库存量为[" + available
                                        + "]，请重新输入！");
                            } else if (count > 50) {
                                showDialog("您输入的数量不能超过[50]!!!请重新输入!");
                            } else {
                                // 判断同商品当前数量是否一样
                                if (carGoods.getTotal() != count) {
                                    // Skipping an equal count keeps a re-bind's setText on a
                                    // focused row from sending the same total again. The local
                                    // total changes only if the request was actually sent (user
                                    // logged in), before the server answers; updateViews later
                                    // writes the returned total.
                                    if (resetCarItemCount(carGoods, count, CarAdapter.this)) {
                                        carGoods.setTotal(count);
                                    }
                                    mEtCount.setSelection(mEtCount.getText().toString().length());
                                }
                            }

                        }
                    }
                };
            }
            return mTextWatcher;
        }

        /**
         * The keyboard is hidden while the message shows and forced back by the OK button.
         * Dismissing resets the field to "1", which passes through afterTextChanged if the watcher
         * is still attached.
         */
        public void showDialog(String msg) {
            final InputMethodManager imm = (InputMethodManager) mActivity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Nested setText calls from the watcher can reach here more than once; the shared flag
            // keeps a second dialog from stacking.
            if (!isShow) {
                isShow = true;
                AlertDialog dialog = new AlertDialog.Builder(mActivity)
                        .setMessage(msg)
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                imm.showSoftInput(mEtCount, InputMethodManager.SHOW_FORCED);
                            }
                        }).show();
                imm.hideSoftInputFromWindow(mEtCount.getWindowToken(), 0);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        resetSelection("1");
                        isShow = false;
                    }
                });
            }
        }

        /**
         * Sets the text and puts the cursor after its last character.
         */
        public void resetSelection(String snew) {
            mEtCount.setText(snew);
            mEtCount.setSelection(mEtCount.getText().toString().length());
        }

        /**
         * Decrements only above 1, so total 3 requests 2 and total 1 sends nothing. The row itself
         * changes only when updateViews handles the success.
         */
        public void min() {
            CarGoods carGoods = (CarGoods) mCheckBox.getTag();
            int count = carGoods.getTotal();
            if (count > 1) {
                count -= 1;
                resetCarItemCount(carGoods, count, CarAdapter.this);
            }
        }

        /**
         * Three cases. Over stock requests the available amount, so total 7 with available 5
         * requests 5. Reaching past 50 re-sends the current count, so 50 stays 50. Otherwise it
         * requests count plus one, so 4 becomes 5. Both limit cases also show a dialog.
         */
        public void max() {
            CarGoods carGoods = (CarGoods) mCheckBox.getTag();
            int count = carGoods.getTotal();
            int available = carGoods.getAvailable();
            String name = carGoods.getItemName();
            if (count + 1 > available) {
                dialog("您输入的数量已超过库存量，当前" + name + "的库存量为[" + available + "]，请重新输入！");
                resetCarItemCount(carGoods, available, CarAdapter.this);
            } else {
                if (count + 1 > 50) {
                    dialog("您输入的数量不能超过[50]!!!请重新输入!");
                    resetCarItemCount(carGoods, count, CarAdapter.this);
                } else {
                    count += 1;
                    resetCarItemCount(carGoods, count, CarAdapter.this);
                }

            }
        }

        /**
         * Toggling through setChecked fires onCheckedChanged, since bind re-attaches the holder as
         * the checkbox listener.
         */
        public void check() {
            mCheckBox.setChecked(!mCheckBox.isChecked());
        }

        /**
         * The flag is stored before anything else so the host totals and the scan below already
         * see this item's new state. Ticking shows the delete button. Unticking clears the host's
         * select-all box and hides delete only if no item in mDataList is still checked.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            CarGoods carGoods = (CarGoods) mCheckBox.getTag();
            carGoods.setCheck(mCheckBox.isChecked());
            if (mFragment != null) {
                ((CarFragment) mFragment).updatePriceAndCount();
            } else {
                ((ShoppingCarActivity) mActivity).updatePriceAndCount();
            }

            // 添加或者移除选中的对象
            if (carGoods != null && mCheckBox.isChecked()) {
                checkedList.add(carGoods.getItemId());
            } else {
                if (carGoods != null && !mCheckBox.isChecked()) {
                    // Removes the first matching id only.
                    checkedList.remove(carGoods.getItemId());
                }
            }

            // 当商品被选中时。删除按钮是显示的
            if (mCheckBox.isChecked() && mFragment != null
                    && mFragment instanceof CarFragment) {
                ((CarFragment) mFragment).showDeleteBtn(true);
            } else {
                // Ticked items with a CarFragment host were handled above, so this covers ticking
                // under a ShoppingCarActivity host.
                if (mCheckBox.isChecked() &&
                        mActivity instanceof ShoppingCarActivity) {
                    ((ShoppingCarActivity) mActivity).showDeleteBtn(true);
                } else {
                    if (mFragment != null) {
                        ((CarFragment) mFragment).unCheckAllCb();
                        // 判断是否有其他项都没有被选中，若都没有被选中，则删除按钮隐藏起来
                        for (int i = 0; i < mDataList.size(); i++) {
                            CarGoods carGoods1 = (CarGoods) mDataList.get(i);
                            if (carGoods1.isCheck() && mFragment instanceof CarFragment) {
                                ((CarFragment) mFragment).showDeleteBtn(true);
                                // One checked item is enough; returning skips the hide call after
                                // the loop.
                                return;
                            }
                        }

                        ((CarFragment) mFragment).showDeleteBtn(false);

                    } else {
                        if (mActivity instanceof ShoppingCarActivity) {
                            ((ShoppingCarActivity) mActivity).unCheckAllCb();
                            // 判断是否有其他项都没有被选中，若都没有被选中，则删除按钮隐藏起来
                            for (int i = 0; i < mDataList.size(); i++) {
                                CarGoods carGoods1 = (CarGoods) mDataList.get(i);
                                if (carGoods1.isCheck() && mActivity instanceof ShoppingCarActivity) {
                                    ((ShoppingCarActivity) mActivity).showDeleteBtn(true);
                                    return;
                                }
                            }

                            ((ShoppingCarActivity) mActivity).showDeleteBtn(false);
                        }
                    }

                }
            }


        }

        /** Returns whether the count was sent. */
        private boolean resetCarItemCount(CarGoods carGoods, int count, ResultCallback resultCallback) {
            // Without a login result nothing is sent and false is returned, so afterTextChanged
            // leaves the local total alone.
            if (LoginResultHolder.loginResult == null) {
                snack("请您先登录~");
                return false;
            } else {
                CarBiz carBiz = new CarBiz();
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("token", LoginResultHolder.loginResult.getToken());
                params.put("itemId", carGoods.getItemId());
                params.put("total", String.valueOf(count));
                // The adapter passes itself as the callback, and onRequestSuccess routes this
                // request code to updateViews.
                carBiz.updateCarItemCount(65281, params, resultCallback);
                return true;
            }
        }

        /**
         * A plain message dialog with a no-op OK button; unlike showDialog it has no isShow guard
         * and no keyboard handling.
         */
        private void dialog(String msg) {
            AlertDialog.Builder dbuild = new AlertDialog.Builder(mActivity);
            dbuild.setMessage(msg);
            dbuild.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dbuild.show();
        }
    }

    @Override
    protected void onRequestSuccess(Result r) {
        // Results with any other request code are ignored.
        switch (r.getRequestCode()) {
            case 65281:
                updateViews(r);
                break;
        }
    }

    /**
     * Reads itemId and total from r.getParams(), sets that total on the first item with the same
     * id, and redraws the whole list. The host totals are refreshed only when that item is
     * checked. For example, params itemId "A" and total "4" set item A to 4. A non-numeric total
     * makes Integer.parseInt throw.
     */
    private void updateViews(Result r) {
        String itemId = r.getParams().get("itemId");
        String total = r.getParams().get("total");
        for (int i = 0; i < mDataList.size(); i++) {
            CarGoods carGoods1 = (CarGoods) mDataList.get(i);
            if (carGoods1.getItemId().equals(itemId)) {
                carGoods1.setTotal(Integer.parseInt(total));
                notifyDataSetChanged();
                if (carGoods1.isCheck()) {
                    if (mFragment != null) {
                        ((CarFragment) mFragment).updatePriceAndCount();
                    }
                    if (mActivity != null && mActivity instanceof ShoppingCarActivity) {
                        ((ShoppingCarActivity) mActivity).updatePriceAndCount();
                    }
                }
                return;
            }
        }
    }

    /**
     * Returns the adapter's own list object, so changes made by callers affect later check
     * handling.
     */
    public ArrayList<String> getCheckedList() {
        return checkedList;
    }

    /**
     * Returns the base class's list object itself, not a copy.
     */
    public List<BaseEntity> getDataList() {
        return mDataList;
    }
}
