/*
 * Shows the ordinary cart lines as a vertical RecyclerView of rows, each with a checkbox, prices,
 * stock and an editable count. Each row keeps its AppCartList in the checkbox tag. check flips the
 * item's selected flag and reports it. min, max and typed counts are held against the stock and a
 * cap of 50, then sent to the presenter through resetCarItemCount. The presenter replies through
 * onCarAdd, which only notifies the count listener; nothing here rebinds the rows. The isShow and
 * isFrist flags belong to the outer view and are shared by every row.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.views.BaseView;
import com.tornerio.pelvelix.ipresenter.parts.ICarViewPresenter;
import com.tornerio.pelvelix.iviews.parts.ICarView;
import com.pelvelix.annotation.Inject2;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.shoppingCart.AppCartList;
import com.pelvelix.entity.shoppingCart.CartResult;

import java.util.List;

public class NormalCartItemView extends BaseView implements ICarView {

    private static final String TAG = "NormalCartItemView";
    /**
     * These three fields are package-visible because the ViewBinder assigns them directly.
     */
    RecyclerView mRcv;
    LinearLayout mLLNormalItem;
    View mViewDivider;

    private Context context;
    /**
     * The same list object is given to ItemAdapter and returned by getDataList, so a change made
     * through either is seen by both.
     */
    private List<AppCartList> list;
    /**
     * While this stays null, resetCarItemCount sends nothing and returns false.
     */
    @Inject2
    private ICarViewPresenter carViewPresenter;
    private IOnCartCountChangeListener onCartCountChangeListener;
    private IOnCartItemCheckChangedListener onCartItemCheckChangedListener;
    private Fragment mFragment;
    private CartResult result;
    //弹框的时候防止再次触发监听
    private boolean isShow = false;
    /**
     * Set when the next edit of a count box should keep only the newly typed part. It is one flag
     * for the whole view, not one per row.
     */
    private boolean isFrist = true;

    /**
     * The fragment must already have an activity, since that activity serves as the super context
     * and as the context for inflation and dialogs. list may be null.
     */
    public NormalCartItemView(CartResult result, Fragment mFragment, List<AppCartList> list) {
        super(mFragment.getActivity());
        this.mFragment = mFragment;
        this.context = mFragment.getActivity();
        this.list = list;
        this.result = result;
        initView();
    }

    public List<AppCartList> getDataList() {
        return this.list;
    }

    /**
     * Inflates into this view itself, then binds the fields; binding must come before mRcv is
     * used.
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_cart_normal_item, this);
        ButterKnife.bind(this);
        mRcv.setLayoutManager(new LinearLayoutManager(context));
        mRcv.setAdapter(new ItemAdapter(list));

        // A null list gives an adapter with zero rows and hides the container. An empty list keeps
        // the container visible.
        if (list == null) {
            mLLNormalItem.setVisibility(GONE);
        }
    }

    /**
     * Returns the divider view, not this view.
     */
    public View getView(){
        return mViewDivider;
    }

    public RecyclerView getRcv() {
        return mRcv;
    }

    public void setOnCartCountChangeListener(IOnCartCountChangeListener onCartCountChangeListener) {
        this.onCartCountChangeListener = onCartCountChangeListener;
    }

    public void setOnCartItemCheckChangedListener(IOnCartItemCheckChangedListener onCartItemCheckChangedListener) {
        this.onCartItemCheckChangedListener = onCartItemCheckChangedListener;
    }

    /**
     * Inner, non-static class, so it reads the outer context, listeners and presenter, and the
     * shared isShow and isFrist flags.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        CheckBox mCheckBox;
        ImageView mIvCarGoods;
        ImageView mIvPresentFlag;
        TextView mTvCarName;
        PriceView mPvPrice;
        TextView mTvCarGoodsSize;
        ImageView mIvMin;
        ImageView mIvMax;
        EditText mEtCount;
        PriceView mPvTotal;
        TextView mTvAvailable;
        private TextWatcher mTextWatcher;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Flips the box, then copies the new state into the bound item and reports the item. A row
         * with no tag only changes on screen.
         */
        public void check() {
            mCheckBox.setChecked(!mCheckBox.isChecked());
            AppCartList tag = (AppCartList) mCheckBox.getTag();
            if (tag != null) {
                tag.setCheck(mCheckBox.isChecked());
                if (onCartItemCheckChangedListener != null) {
                    onCartItemCheckChangedListener.onCheckChanged(tag);
                }
            }

        }

        /**
         * Runs on each touch of the count box. It moves the cursor to the end and sets a focus
         * listener that attaches the holder's watcher while the box is focused and removes it when
         * focus leaves. Text set while the box is unfocused, such as in onBindViewHolder,
         * therefore does not reach the watcher.
         */
        boolean addCount() {
            mEtCount.setSelection(mEtCount.getText().toString().length());

            // 只在获得焦点时监听输入
            mEtCount.setOnFocusChangeListener(new OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    if (hasFocus) {
                        // getWatcher returns one cached instance, so the removal finds the same
                        // object that was added.
                        mEtCount.addTextChangedListener(getWatcher());
                    } else {
                        mEtCount.removeTextChangedListener(getWatcher());
                    }

                }
            });

            return false;
        }

        /**
         * Creates the watcher lazily, once per holder.
         */
        private TextWatcher getWatcher() {
            if (mTextWatcher == null) {
                mTextWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        if (s.toString().equals("1")) {
                            if (isFrist) {
                                isFrist = true;
                            }

                        }
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // 第一次输入时只保留新输入的部分，输入0时改为1
                        if (isFrist && (!s.toString().equals("11"))) {
                            // Example: the box shows 1 and the user types 5 after it. s is "15"
                            // and start is 1, so the substring is "5" and the box becomes 5, not
                            // 15. When the result is exactly "11" this block is skipped, so 11
                            // stays and the flag stays set.
                            isFrist = false;
                            String substring = s.toString().substring(start, s.toString().length());

                            // A first digit of 0 becomes 1, and the flag is re-armed so the next
                            // key again replaces the box.
                            if (substring.equals("0")){
                                substring="1";
                                isFrist = true;
                            }

                            // resetSelection calls setText, which re-enters this watcher. isFrist
                            // is false by then unless a 0 was typed, so the nested pass normally
                            // skips this block.
                            resetSelection(substring);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String string = mEtCount.getText().toString();
                        if (string.equals("")) {
                            //设置一个默认值显示，清空所有后
                            mEtCount.setHint("0");
                            // Clearing the box re-arms first-input mode, so the next digit starts
                            // a fresh number.
                            isFrist = true;
                            mEtCount.setHintTextColor(Color.parseColor("#EAEAEA"));
                        } else {
                            // Text that is not a decimal int, for example more digits than an int
                            // holds, shows the cap message.
                            int count1;
                            try {
                                count1 = Integer.valueOf(string);
                            } catch (NumberFormatException e) {
                                showDialog("您输入的数量不能超过[50]!!!请重新输入!");
                                return;
                            }
                            LogUtils.logInfo(TAG, "count1:" + count1);
                            AppCartList tag = (AppCartList) mCheckBox.getTag();
                            int available = tag.getAvailable();//当前库存
                            String itemName = tag.getItemName();

                            // Stock is checked before the cap. With stock 30, an input of 60 shows
                            // the stock message; with stock 80, the same 60 shows the cap message.
                            if (count1 > available) {
                                showDialog("您输入的数量已超过库存量，当前" + itemName + "的库存量为[" + available + "]，请重新输入！");
                            } else if (count1 > 50) {
                                showDialog("您输入的数量不能超过[50]!!!请重新输入!");
                            } else {
                                // Only a changed count is sent. Typing the value already stored as
                                // the total sends nothing.
                                if (tag.getTotal() != count1) {
                                    if (resetCarItemCount(tag, count1)) {
                                        // The local total changes only once the presenter has
                                        // accepted the call, so later input is compared against
                                        // the last value sent.
                                        tag.setTotal(count1);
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
         * Needs a logged-in user; otherwise it shows a snack and sends nothing. The context must
         * be a BaseActivity. Presenter exceptions are printed and swallowed, and the reply comes
         * back through onCarAdd. Returns whether the count was sent.
         */
        private boolean resetCarItemCount(AppCartList tag, int count1) {
            if (LoginResultHolder.loginResult == null) {
                ((BaseActivity) context).snack("请您先登录~");
                return false;
            }

            if (carViewPresenter != null) {

                try {
                    carViewPresenter.onCarAdd(tag, count1);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return false;
        }

        public void showDialog(String mess) {
            final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Stops a second dialog while one is open, since the watcher can fire on every edit.
            if (!isShow) {
                isShow = true;
                AlertDialog dialog = new AlertDialog.Builder(context)
                        .setMessage(mess)
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The button brings the keyboard back to the count box; the
                                // keyboard is hidden as soon as the dialog shows.
                                imm.showSoftInput(mEtCount, InputMethodManager.SHOW_FORCED);
                            }
                        })
                        .show();

                imm.hideSoftInputFromWindow(mEtCount.getWindowToken(), 0);
                // On any dismissal the box resets to 1. If the watcher is attached, that setText
                // runs it again and may send 1. isShow is cleared only afterwards, so any dialog
                // that nested pass would raise is suppressed.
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
         * Writes the text and puts the cursor at its end. Used by the first-input replacement and
         * after dialogs close.
         */
        public void resetSelection(String text) {
            mEtCount.setText(text);
            mEtCount.setSelection(mEtCount.getText().toString().length());

        }

        /**
         * Sends the total minus one without changing the local total. At 1 nothing is sent, so
         * this path never goes below 1.
         */
        public void min() {
            AppCartList tag = (AppCartList) mCheckBox.getTag();
            int count = tag.getTotal();
            if (count > 1) {
                count = count - 1;
                resetCarItemCount(tag, count);
            }
        }

        /**
         * Example with stock 5: a total of 5 shows the stock message and resends 5, while a total
         * of 4 sends 5. With stock 100, a total of 50 shows the cap message and resends 50. The
         * local total is not changed here.
         */
        public void max() {
            AppCartList tag = (AppCartList) mCheckBox.getTag();

            int count = tag.getTotal();
            String itemName = tag.getItemName();
            int available = tag.getAvailable();
            if (count + 1 > available) {
                dialog("您输入的数量已超过库存量，当前" + itemName + "的库存量为[" + available + "]，请重新输入！");
                resetCarItemCount(tag, available);
            } else if (count + 1 > 50) {
                dialog("您输入的数量不能超过[50]!!!请重新输入!");
                resetCarItemCount(tag, count);
            } else {
                count = count + 1;
                resetCarItemCount(tag, count);
            }

        }

        /**
         * Unlike showDialog, this has no isShow guard, no keyboard handling and no reset on
         * dismiss.
         */
        private void dialog(String mess) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(mess);
            builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        }


    }

    /**
     * Holds the same list reference as the outer view.
     */
    class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        List<AppCartList> list;

        public ItemAdapter(List<AppCartList> list) {
            this.list = list;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating against the parent keeps the item root's layout_* attributes.
            View view = LayoutInflater.from(context).inflate(R.layout.item_car_item, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            AppCartList appCartList = list.get(position);
            if (appCartList != null) {
                ImgLoader.load(context, appCartList.getImageUrl(), holder.mIvCarGoods);
                holder.mTvCarName.setText(TextUtils.isEmpty(appCartList.getItemName()) ? "----" : appCartList.getItemName());
                holder.mTvCarGoodsSize.setText(TextUtils.isEmpty(appCartList.getItemSize()) ? "----" : appCartList.getItemSize());
                // The item goes into the checkbox tag; check, min, max and the watcher all read it
                // from there.
                holder.mCheckBox.setTag(appCartList);
                // This setText reaches the watcher only if the box is focused and the watcher is
                // attached.
                holder.mEtCount.setText(String.valueOf(appCartList.getTotal()));

                holder.mIvPresentFlag.setVisibility(GONE);

                // When ifHasActivityAmount is exactly "1", both the unit price and the line total
                // use the activity amount; otherwise they use the app price. Example: a total of 3
                // at 9.5 shows a line total of 28.5.
                String ifHasActivityAmount = appCartList.getIfHasActivityAmount();
                if (!TextUtils.isEmpty(ifHasActivityAmount) && ifHasActivityAmount.equals("1")) {
                    holder.mPvPrice.setValue((float) appCartList.getActivityAmount());
                } else {
                    holder.mPvPrice.setValue((float) appCartList.getAppPrice());
                }

                // The listener is cleared before setChecked, so restoring a recycled row's state
                // raises no change callback. No listener is set again here.
                holder.mCheckBox.setOnCheckedChangeListener(null);
                holder.mCheckBox.setChecked(appCartList.isCheck());

                if (!TextUtils.isEmpty(ifHasActivityAmount) && ifHasActivityAmount.equals("1")) {
                    holder.mPvTotal.setValue((float) (appCartList.getTotal() * appCartList.getActivityAmount()));
                } else {
                    holder.mPvTotal.setValue((float) (appCartList.getTotal() * appCartList.getAppPrice()));
                }
                //当前库存
                holder.mTvAvailable.setText(String.valueOf(appCartList.getAvailable()));

            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return list == null ? 0 : list.size();
        }
    }

    /**
     * Ignores the Result contents and only tells the listener that a count changed.
     */
    @Override
    public void onCarAdd(Result result) {
        if (onCartCountChangeListener != null) {
            onCartCountChangeListener.onCartItemCountChanged();
        }
    }

    /**
     * Routes any HTTP result down the same path as onCarAdd.
     */
    protected void httpResultHandler(Result result) {
        onCarAdd(result);
    }
}
