/*
 * Shows one shopping-cart row and keeps its quantity, check state and the host's price totals in
 * step. initData fills the views from a CarGoods item and stores that item in the checkbox tag,
 * which min, max, the quantity text watcher and onCheckedChanged later read back. Quantity changes
 * from the minus and plus buttons or from typing go through resetCarItemCount, which sends the new
 * count with the host activity as callback. Checking the row updates the item, checkedList, the
 * host's totals and its delete button. The host is reached through mFragment when that is set, and
 * otherwise through the context cast to ShoppingCarActivity.
 */
package com.tornerio.pelvelix.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.ShoppingCarActivity;
import com.tornerio.pelvelix.fragments.CarFragment;
import com.pelvelix.baselib.activity.BasicBaseActivity;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.business.CarBiz;
import com.pelvelix.callback.RequestCallback;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.entity.CarGoods;
import com.pelvelix.entity.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarGoodsView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    /**
     * The view fields are package-private so the binder in the same package can assign them.
     */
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

    /**
     * When non-null, this fragment receives the refresh and delete-button calls, and it is cast to
     * CarFragment for them.
     */
    protected Fragment mFragment;
    private Context context;
    /**
     * Set while showDialog's dialog is open, so repeated invalid input opens only one dialog at a
     * time.
     */
    private boolean isShow = false;
    /**
     * True when the next text change should replace the whole count with just the newly typed
     * part, as traced in onTextChanged.
     */
    private boolean isFrist = true;
    /**
     * Holds the item ids of checked rows, added on check and removed on uncheck.
     */
    private ArrayList<String> checkedList = new ArrayList<>();
    /**
     * Starts empty and is exposed through getDataList. onCheckedChanged and updateViews search
     * only what callers have put in it.
     */
    private ArrayList<CarGoods> mDataList = new ArrayList<>();

    /**
     * Only this constructor inflates item_car_goods into the view and binds the fields. It also
     * stores the context that image loading, dialogs and the host casts rely on.
     */
    public CarGoodsView(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_goods, this);
        ButterKnife.bind(this, view);
    }

    /**
     * This constructor and the two below only call the superclass, so context stays null and the
     * view fields stay unbound.
     */
    public CarGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CarGoodsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Takes itemId and total from the result params and updates the first matching item in
     * mDataList. The host totals are refreshed only if that item is checked. Both the fragment and
     * the activity can be notified, because the two checks are independent. parseInt throws if
     * total is missing or not a number.
     */
    private void updateViews(Result result){
        String itemId = result.getParams().get("itemId");
        String strCount = result.getParams().get("total");
        for (int i = 0; i < mDataList.size(); i++) {
            CarGoods carItem = mDataList.get(i);
            if (carItem.getItemId().equals(itemId)){
                carItem.setTotal(Integer.parseInt(strCount));
                if (carItem.isCheck()){
                    if (mFragment != null){
                        ((CarFragment)mFragment).updatePriceAndCount();
                    }
                    if (context != null && context instanceof ShoppingCarActivity){
                        ((ShoppingCarActivity) context).updatePriceAndCount();
                    }
                }
                break;
            }

        }
    }

    public ArrayList<String> getCheckedList() {
        return checkedList;
    }

    public List<CarGoods> getDataList() {
        return mDataList;
    }

    public void initData(CarGoods item) {
        if (item != null) {
            ImgLoader.load(context, item.getImageUrl(), mIvGoods);
            // An empty name or size shows the placeholder dashes instead.
            mTvName.setText(TextUtils.isEmpty(item.getItemName()) ? "----" : item.getItemName());
            mTvSize.setText(TextUtils.isEmpty(item.getItemSize()) ? "----" : item.getItemSize());
            // The tag holds the bound item. min, max, the text watcher and onCheckedChanged all
            // read it back, so initData must run before any of them, and the tag is set before the
            // count text reaches the watcher.
            mCheckBox.setTag(item);
            mEtCount.setText(String.valueOf(item.getTotal()));
            // When the flag is exactly "1", the activity amount is used as the unit price, and
            // otherwise the app price. The same choice is repeated for the total below.
            String ifHasActivityAmount = item.getIfHasActivityAmount();
            if (!TextUtils.isEmpty(ifHasActivityAmount) && ifHasActivityAmount.equals("1")){
                mPvPrice.setValue(item.getActivityAmount());
            }else {
                mPvPrice.setValue(item.getAppPrice());
            }
            // The listener is detached while the stored state is applied, so restoring a row does
            // not run onCheckedChanged, which would change checkedList and refresh the host.
            mCheckBox.setOnCheckedChangeListener(null);
            mCheckBox.setChecked(item.isCheck());
            mCheckBox.setOnCheckedChangeListener(this);
            if (!TextUtils.isEmpty(ifHasActivityAmount) && ifHasActivityAmount.equals("1")){
                // The row total is count times unit price, so a count of 3 at a price of 20 shows
                // 60.
                mPvTotal.setValue(item.getTotal() * item.getActivityAmount());
            }else {
                mPvTotal.setValue(item.getTotal() * item.getAppPrice());
            }
            mTvAvailable.setText(String.valueOf(item.getAvailable()));
        }
    }

    /**
     * Runs on each touch of the count field. It moves the cursor to the end and installs a focus
     * listener that attaches the text watcher while the field has focus and detaches it when focus
     * leaves.
     */
    boolean addCount() {
        mEtCount.setSelection(mEtCount.getText().toString().length());

        mEtCount.setOnFocusChangeListener(new OnFocusChangeListener() {//通过焦点监听来添加和移除文本监听
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // getWatcher always returns one cached instance, so the later remove call
                    // finds the same watcher that was added.
                    mEtCount.addTextChangedListener(getWatcher());
                } else {
                    mEtCount.removeTextChangedListener(getWatcher());
                }
            }
        });
        return false;
    }

    private TextWatcher getWatcher() {
        if (null == mTextWatcher) {
            mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (s.toString().equals("1") && isFrist == true) {
                        isFrist = true;
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // On the first edit after a reset, the text is replaced by the part from the
                    // change start onward. For example, with "1" shown and "5" typed after it, s
                    // is "15" and start is 1, so the field becomes "5". Typing "1" after "1" gives
                    // "11", which is excluded and kept as 11. A lone "0" becomes "1" and isFrist
                    // stays true.
                    if (isFrist == true && !s.toString().equals("11")) {
                        isFrist = false;
                        String num = s.toString().substring(start, s.toString().length());
                        if (num.equals("0")) {
                            num = "1";
                            isFrist = true;
                        }
                        resetSelection(num);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String num = mEtCount.getText().toString();
                    // Clearing the field shows a grey "0" hint and sets isFrist, so the next digit
                    // starts a fresh count.
                    if (num.equals("")) {
                        mEtCount.setHint("0");
                        isFrist = true;
                        mEtCount.setHintTextColor(Color.parseColor("#EAEAEA"));
                    } else {
                        int strNum;
                        try {
                            strNum = Integer.valueOf(num);
                        } catch (NumberFormatException e) {
                            showDialog("您输入的数量不能超过[50]!!!请重新输入!");
                            return;
                        }
                        CarGoods item = (CarGoods) mCheckBox.getTag();
                        int available = item.getAvailable();
                        String itemName = item.getItemName();
                        // The stock check runs before the limit of 50, so with 30 in stock an
                        // entry of 40 gets the stock message.
                        if (strNum > available) {
                            showDialog("您输入的数量已超过库存量，当前" + itemName + "的库存量为[" + available + "]，请重新输入！");
                        } else if (strNum > 50) {
                            showDialog("您输入的数量不能超过[50]!!!请重新输入!");
                        } else {
                            // An unchanged count sends nothing.
                            if (item.getTotal() == strNum) {

                            } else {
                                // The local total changes only when the request was actually sent,
                                // that is, when a user is logged in.
                                if (resetCarItemCount(item, strNum, (BasicBaseActivity) context)) {
                                    item.setTotal(strNum);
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

    private TextWatcher mTextWatcher;

    /**
     * Hides the keyboard while the message shows, and the button brings it back. Dismissal resets
     * the count text to "1" and clears isShow. While the watcher is attached, that "1" goes
     * through afterTextChanged like typed input.
     */
    public void showDialog(String title) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (isShow == false) {
            isShow = true;
            AlertDialog mDialog = new AlertDialog.Builder(context).setMessage(title)
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            imm.showSoftInput(mEtCount, 2);
                        }
                    }).show();
            imm.hideSoftInputFromWindow(mEtCount.getWindowToken(), 0);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    resetSelection("1");
                    isShow = false;
                }
            });
        }
    }

    public void resetSelection(String num) {
        mEtCount.setText(num);
        mEtCount.setSelection(mEtCount.getText().toString().length());
    }

    /**
     * A count of 1 is never reduced. The item total is not changed here, only sent.
     */
    public void min() {
        CarGoods item = (CarGoods) mCheckBox.getTag();
        int totalCount = item.getTotal();
        if (totalCount > 1) {
            resetCarItemCount(item, totalCount - 1, (BasicBaseActivity) context);
        }
    }

    public void max() {
        CarGoods item = (CarGoods) mCheckBox.getTag();
        int totalCount = item.getTotal();
        int available = item.getAvailable();
        String itemName = item.getItemName();
        // At the stock limit the count is resent as the stock amount. For example, with a total of
        // 5 and 5 in stock, 6 is over, so 5 is sent. Past 50 the current total is resent. For
        // example, a total of 50 with 80 in stock sends 50.
        if (totalCount + 1 > available) {
            dialog("您输入的数量已超过库存量，当前" + itemName + "的库存量为[" + available + "]，请重新输入！");
            resetCarItemCount(item, available, (BasicBaseActivity) context);
        } else if (totalCount + 1 > 50) {
            dialog("您输入的数量不能超过[50]!!!请重新输入!");
            resetCarItemCount(item, totalCount, (BasicBaseActivity) context);
        } else {
            resetCarItemCount(item, totalCount + 1, (BasicBaseActivity) context);
        }

    }

    /**
     * Toggling the checkbox fires onCheckedChanged through the listener set in initData.
     */
    public void check() {
        mCheckBox.setChecked(!mCheckBox.isChecked());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CarGoods tag = (CarGoods) mCheckBox.getTag();
        // The item's check flag is updated before the host recomputes, so the totals include this
        // row's new state.
        tag.setCheck(mCheckBox.isChecked());
        if (mFragment != null) {
            ((CarFragment) mFragment).updatePriceAndCount();
        } else {
            ((ShoppingCarActivity) context).updatePriceAndCount();
        }
        if (tag != null && mCheckBox.isChecked()) {
            checkedList.add(tag.getItemId());
        } else if (tag != null && !mCheckBox.isChecked()) {
            checkedList.remove(tag.getItemId());
        }

        // A checked row always shows the delete button. On uncheck, the host's select-all box is
        // cleared and the delete button stays only if some item in mDataList is still checked.
        // With an empty mDataList it is hidden.
        if (mCheckBox.isChecked() && mFragment != null && mFragment instanceof CarFragment) {
            ((CarFragment) mFragment).showDeleteBtn(true);
        } else if (mCheckBox.isChecked() && context instanceof ShoppingCarActivity) {
            ((ShoppingCarActivity) context).showDeleteBtn(true);
        } else if (mFragment != null) {
            ((CarFragment) mFragment).unCheckAllCb();
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).isCheck() && mFragment instanceof CarFragment) {
                    ((CarFragment) mFragment).showDeleteBtn(true);
                    return;
                }
            }
            ((CarFragment) mFragment).showDeleteBtn(false);
        } else if (context instanceof ShoppingCarActivity) {
            ((ShoppingCarActivity) context).unCheckAllCb();
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).isCheck() && context instanceof ShoppingCarActivity) {
                    ((ShoppingCarActivity) context).showDeleteBtn(true);
                    return;
                }
            }
            ((ShoppingCarActivity) context).showDeleteBtn(false);
        }

    }

    /**
     * 设置购物车选中商品数量
     */
    private boolean resetCarItemCount(CarGoods carItem, int totalCount, RequestCallback basic) {
        // With no logged-in user nothing is sent and a login snack is shown. Otherwise the answer
        // goes to the callback passed in. Returns whether the count was sent.
        if (LoginResultHolder.loginResult == null) {
            ((BasicBaseActivity) context).snack("请您先登录~");
            return false;
        } else {
            CarBiz carBiz = new CarBiz();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("token", LoginResultHolder.loginResult.getToken());
            params.put("itemId", carItem.getItemId());
            params.put("total", String.valueOf(totalCount));
            carBiz.resetCartCount(65281, params, basic);
            return true;
        }
    }

    /**
     * Plain message dialog without the isShow guard. Its button only closes it.
     */
    private void dialog(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(title);
        builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

}
