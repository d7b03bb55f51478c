/*
 * Shows one cart section in a single RecyclerView: activity items with editable quantities come
 * first, followed by present items. A select-more label is derived from the cart total and the
 * activity rule held in PresentHolder. The adapter picks the row kind by position, and each
 * activity row keeps its AppCartList in its checkbox tag so that its min, max, check and
 * typed-quantity handlers work on that item. Quantity changes go to the injected presenter, but
 * only when a user is logged in, and the ICarView callback onCarAdd is forwarded to the count
 * listener. The label text chosen in updateSelectMode is later read back by onSelectMore to decide
 * which screen to open.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.tornerio.pelvelix.activities.OnSaleActivity;
import com.tornerio.pelvelix.activities.PresentActivity;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.views.BaseView;
import com.tornerio.pelvelix.ipresenter.parts.ICarViewPresenter;
import com.tornerio.pelvelix.iviews.parts.ICarView;
import com.pelvelix.annotation.Inject2;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.Utils.ToastUtil;
import com.pelvelix.utils.PresentHolder;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.firstPage.GoodsTopic;
import com.pelvelix.entity.shoppingCart.AppCartList;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart section that shows activity items first and present items after them in one RecyclerView.
 * The select-more link is set from the first activity rule in PresentHolder.
 */
public class CartWithPresentView extends BaseView implements ICarView {
    private static final String TAG = "CartWithPresentView";
    @Inject2
    private ICarViewPresenter carViewPresenter;
    /**
     * The fragment's activity, captured at construction. Several paths cast it to BaseActivity, so
     * the host must be one.
     */
    private Context context;

    TextView mTvTitle;
    TextView mTvSelectMore;
    RecyclerView mRcv;
    LinearLayout mLLPresent;
    /**
     * Both lists are handed to the adapter by reference, so items edited in place (total, check)
     * are the ones shown and summed; either list may be null.
     */
    private List<AppCartList> actAppCartList;
    private List<AppCartList> persentList;
    private IOnCartCountChangeListener onCartCountChangeListener;
    private IOnCartItemCheckChangedListener onCartItemCheckChangedListener;
    private Fragment mFragment;
    /**
     * Shared by all activity rows: while it is true, showDialog opens nothing more, so at most one
     * count warning from showDialog is up at a time.
     */
    private boolean isShow = false;
    /**
     * Shared by every activity row's text watcher; while it is true, the next text change replaces
     * the field with only the newly entered characters.
     */
    private boolean isFrist = true;

    /**
     * The fragment must be attached, because its activity serves as the parent context and as the
     * context for every later call.
     */
    public CartWithPresentView(Fragment fragment, List<AppCartList> actAppCartList, List<AppCartList> persentList) {
        super(fragment.getActivity());
        mFragment = fragment;
        this.context = fragment.getActivity();
        this.actAppCartList = actAppCartList;
        this.persentList = persentList;
        initView();
    }

    /**
     * The layout is inflated into this view before binding, because ButterKnife looks the fields
     * up among the inflated children; the adapter setup and updateSelectMode then need those bound
     * views. A null activity list hides the mLLPresent container.
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_cart_with_present, this);
        ButterKnife.bind(this);
        mRcv.setLayoutManager(new LinearLayoutManager(context));
        mRcv.setAdapter(new ItemAdapter(actAppCartList, persentList));
        if (actAppCartList == null) mLLPresent.setVisibility(GONE);
        updateSelectMode();
    }

    /**
     * Returns a new list with activity items first and presents after them, in adapter order,
     * skipping null lists. The items are the same objects the rows show, so editing them changes
     * the rows.
     */
    public List<AppCartList> getDataList() {
        List<AppCartList> list = new ArrayList<>();
        if (actAppCartList != null) {
            list.addAll(actAppCartList);
        }
        if (persentList != null) {
            list.addAll(persentList);
        }
        return list;
    }

    public RecyclerView getRcv() {
        return mRcv;
    }

    /**
     * A null title falls back to the default activity-goods heading.
     */
    public void setTitle(String title) {
        if (title == null) title = "活动商品";
        mTvTitle.setText(title);
    }

    public void setOnCartCountChangeListener(IOnCartCountChangeListener onCartCountChangeListener) {
        this.onCartCountChangeListener = onCartCountChangeListener;
    }

    public void setOnCartItemCheckChangedListener(IOnCartItemCheckChangedListener onCartItemCheckChangedListener) {
        this.onCartItemCheckChangedListener = onCartItemCheckChangedListener;
    }

    /**
     * Picks the target screen by the label text that updateSelectMode set, so both methods must
     * use the same strings; the saved-amount text or any other text opens nothing. The gift-pick
     * and trade-in labels both open PresentActivity with a GoodsTopic carrying the activity id.
     * The make-up label opens OnSaleActivity and also passes the activity's background image and
     * the flag false. A null activity root, or any exception along the way such as a null result
     * or activity, shows the unavailable toast.
     */
    void onSelectMore() {//去挑赠品、去凑单或去换购
        if (PresentHolder.presentRoot == null) {
            ToastUtil.toast(mFragment.getActivity(), "该功能暂时不可用!");
        } else {
            try {
                String activityId = PresentHolder.presentRoot.getResult().getActivity().getActivityId();
                String toMore = mTvSelectMore.getText().toString();
                if ("去挑赠品>".equals(toMore)) {
                    Intent i = new Intent(context, PresentActivity.class);
                    GoodsTopic topic = new GoodsTopic();
                    topic.setExhibitId(activityId);
                    i.putExtra("data", topic);
                    context.startActivity(i);
                } else if ("去凑单>".equals(toMore)) {
                    Intent i = new Intent(context, OnSaleActivity.class);
                    GoodsTopic topic = new GoodsTopic();
                    topic.setExhibitId(activityId);
                    topic.setBackGroundUrl(PresentHolder.presentRoot.getResult().getActivity().getBackImageUrl());
                    i.putExtra("flag", false);
                    i.putExtra("data", topic);
                    context.startActivity(i);
                } else if ("去换购>".equals(toMore)) {
                    Intent i = new Intent(context, PresentActivity.class);
                    GoodsTopic topic = new GoodsTopic();
                    topic.setExhibitId(activityId);
                    i.putExtra("data", topic);
                    context.startActivity(i);
                }
            } catch (Exception e) {
                ToastUtil.toast(mFragment.getActivity(), "该功能暂时不可用!");
            }
        }
    }


    protected void httpResultHandler(Result result) {

    }

    /**
     * Row kinds: 0 is an activity item and 1 is a present. Positions cover the activity list first
     * and then the present list, so a present's index is its position minus the activity count.
     */
    class ItemAdapter extends RecyclerView.Adapter {
        private List<AppCartList> persentList;
        private List<AppCartList> actAppCartList;

        public ItemAdapter(List<AppCartList> actAppCartList, List<AppCartList> persentList) {
            this.actAppCartList = actAppCartList;
            this.persentList = persentList;
        }


        /**
         * Type 0 inflates the activity row layout and type 1 the present row layout.
         * getItemViewType only returns 0 or 1, so the holder returned here is always set.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case 0:
                    View view1 = LayoutInflater.from(context).inflate(R.layout.item_car_item, null);
                    holder = new ItemViewHolder(view1);
                    break;
                case 1:
                    View view = LayoutInflater.from(context).inflate(R.layout.item_car_present, null);
                    holder = new PresentViewHolder(view);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case 0:
                    ItemViewHolder h0 = (ItemViewHolder) holder;
                    // Type 0 only occurs for positions below the activity list size, so the
                    // position indexes that list directly.
                    AppCartList appCartList = this.actAppCartList.get(position);
                    if (appCartList != null) {
                        ImgLoader.load(context, appCartList.getImageUrl(), h0.mIvCarGoods);
                        h0.mTvCarName.setText(TextUtils.isEmpty(appCartList.getItemName()) ? "----" : appCartList.getItemName());
                        h0.mTvCarGoodsSize.setText(TextUtils.isEmpty(appCartList.getItemSize()) ? "----" : appCartList.getItemSize());
                        // The bound item is kept in the checkbox tag. min, max, check and the text
                        // watcher all read it from there, so every bind must set it, before the
                        // count text reaches the watcher.
                        h0.mCheckBox.setTag(appCartList);
                        h0.mEtCount.setText(String.valueOf(appCartList.getTotal()));
                        //判断是否有活动价
                        String ifHasActivityAmount = appCartList.getIfHasActivityAmount();
                        // An activity price flag of "1" shows the activity amount; any other or
                        // empty flag shows the app price, and the row total makes the same choice.
                        // E.g. total 3 at activity amount 12.5 shows 12.5 and 37.5.
                        if (!TextUtils.isEmpty(ifHasActivityAmount) && ifHasActivityAmount.equals("1")) {
                            h0.mPvPrice.setValue((float) appCartList.getActivityAmount());
                        } else {
                            h0.mPvPrice.setValue((float) appCartList.getAppPrice());
                        }
                        // Clearing any listener before setChecked keeps the state restore on a
                        // recycled row from reaching a change handler.
                        h0.mCheckBox.setOnCheckedChangeListener(null);
                        h0.mCheckBox.setChecked(appCartList.isCheck());
                        //是否有活动价
                        if (!TextUtils.isEmpty(ifHasActivityAmount) && ifHasActivityAmount.equals("1")) {
                            h0.mPvTotal.setValue((float) (appCartList.getTotal() * appCartList.getActivityAmount()));
                        } else {
                            h0.mPvTotal.setValue((float) (appCartList.getTotal() * appCartList.getAppPrice()));
                        }
                        h0.mTvAvailable.setText(String.valueOf(appCartList.getAvailable()));

                    }
                    break;
                case 1:
                    PresentViewHolder h1 = (PresentViewHolder) holder;
                    // Subtracting the activity count, or 0 when that list is null, turns the
                    // adapter position into an index in the present list.
                    AppCartList item1 = this.persentList.get(position - (this.actAppCartList != null ? this.actAppCartList.size() : 0));
                    if (item1 != null) {
                        ImgLoader.load(context, item1.getImageUrl(), h1.mIvCarGoods);
                        h1.mTvCarName.setText(item1.getItemName());
                        h1.mTvCarGoodsSize.setText(item1.getItemSize());
                        h1.mTvAvailable.setText("" + item1.getAvailable());
                        // Present rows put the retail price in the total field, not a count-based
                        // total.
                        h1.mPvTotal.setValue(item1.getRetailPrice());
                        // The badge depends on the "ActivityType" value read through the hosting
                        // BaseActivity: "11" shows the traded corner image, and anything else,
                        // empty or missing, shows the present icon. The value is read again for
                        // every bound present row.
                        String activityType = ((BaseActivity) context).readFromSP("ActivityType");
                        LogUtils.logInfo(TAG, "activityType:" + activityType);
                        if (!TextUtils.isEmpty(activityType)) {
                            if (activityType.equals("11")) {
                                ImgLoader.loadResId(context, R.drawable.corner_traded, h1.mIvActivityPresent);
                            } else {
                                ImgLoader.loadResId(context, R.drawable.icon_present2, h1.mIvActivityPresent);
                            }
                        } else {
                            ImgLoader.loadResId(context, R.drawable.icon_present2, h1.mIvActivityPresent);
                        }

                        // Uses the same price-flag rule as activity rows: "1" picks the activity
                        // amount, otherwise the app price.
                        String ifHasActivityAmount1 = item1.getIfHasActivityAmount();
                        if (!TextUtils.isEmpty(ifHasActivityAmount1) && ifHasActivityAmount1.equals("1")) {
                            h1.mPvPrice.setValue((float) item1.getActivityAmount());
                        } else {
                            h1.mPvPrice.setValue((float) item1.getAppPrice());
                        }
                    }
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Sums both lists' sizes, with a null list counting as 0, matching the split used by
            // getItemViewType and onBindViewHolder. E.g. 2 activity items and 3 presents give 5
            // rows.
            int count = 0;
            if (actAppCartList != null) {
                count += actAppCartList.size();
            }
            if (persentList != null) {
                count += persentList.size();
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            // With 2 activity items, positions 0 and 1 are type 0 and positions 2 to 4 are type 1,
            // bound to present indices 0 to 2.
            return position < (actAppCartList != null ? actAppCartList.size() : 0) ? 0 : 1;
        }

    }


    /**
     * Activity row holder. Its handlers read their item from the checkbox tag set in
     * onBindViewHolder, so they need the row to have been bound first.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        CheckBox mCheckBox;
        ImageView mIvCarGoods;
        TextView mTvCarName;
        PriceView mPvPrice;
        TextView mTvCarGoodsSize;
        TextView mTvAvailable;
        ImageView mIvMin;
        ImageView mIvMax;
        EditText mEtCount;
        PriceView mPvTotal;
        /**
         * Created once by getWatcher and reused, so the focus listener removes the same instance
         * it added.
         */
        private TextWatcher mTextWatcher;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sends the total minus one, never going below 1: at total 1 nothing is sent. Only the
         * presenter receives the new count; the item's own total is left unchanged.
         */
        public void min() {
            AppCartList appCartList = (AppCartList) mCheckBox.getTag();
            int count = appCartList.getTotal();
            if (count > 1) {
                --count;
                resetCarItemCount(appCartList, count);
            }
        }

        /**
         * Stock is checked before the cap of 50. E.g. total 5 with 5 in stock shows the stock
         * warning and sends 5; total 50 with 80 in stock shows the cap warning and resends 50;
         * total 4 with 10 in stock sends 5. Like min, it leaves the item's own total alone.
         */
        public void max() {
            AppCartList appCartList = (AppCartList) mCheckBox.getTag();
            int count = appCartList.getTotal();
            String itemName = appCartList.getItemName();
            int available = appCartList.getAvailable();
            if (count + 1 > available) {
                dialog("您输入的数量已超过库存量，当前" + itemName + "的库存量为[" + available + "]，请重新输入！");
                resetCarItemCount(appCartList, available);
            } else if (count + 1 > 50) {
                dialog("您输入的数量不能超过[50]!!!请重新输入!");
                resetCarItemCount(appCartList, count);
            } else {
                ++count;
                resetCarItemCount(appCartList, count);
            }
        }

        /**
         * A plain message dialog whose only button just closes it; unlike showDialog, it ignores
         * isShow and leaves the keyboard alone.
         */
        private void dialog(String msg) {
            AlertDialog.Builder builder = new AlertDialog.Builder(CartWithPresentView.this.context);
            builder.setMessage(msg);
            builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
        }

        /**
         * Runs on every touch of the count field. It moves the cursor to the end and installs a
         * focus listener that attaches the shared watcher while the field has focus and detaches
         * it when focus leaves, so typed counts are only checked once the field has been touched.
         * Returning false lets the EditText handle the touch as usual.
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
                        // On the first edit while isFrist is set, unless the text is "11", the
                        // field is replaced by the characters from the edit start to the end,
                        // dropping the old count: a field showing "1" with "5" typed after it
                        // becomes "5". A typed "0" becomes "1". setText in resetSelection
                        // re-enters this watcher, and once isFrist is cleared only
                        // afterTextChanged's checks run.
                        if (isFrist && !s.toString().equals("11")) {
                            isFrist = false;
                            String substring = s.toString().substring(start, s.toString().length());
                            if (substring.equals("0")) {
                                substring = "1";
                                isFrist = true;
                            }
                            resetSelection(substring);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String count = mEtCount.getText().toString();
                        // An emptied field shows a grey "0" hint and sets isFrist again, so the
                        // next typed digits replace the field; nothing is sent for an empty count.
                        if (count.equals("")) {
                            mEtCount.setHint("0");
                            isFrist = true;
                            mEtCount.setHintTextColor(Color.parseColor("#EAEAEA"));
                        } else {
                            // Non-digit text, or a number beyond the int range, shows the cap
                            // message.
                            int count1;
                            try {
                                count1 = Integer.valueOf(count);
                            } catch (NumberFormatException e) {
                                showDialog("您输入的数量不能超过[50]!!!请重新输入!");
                                return;
                            }
                            LogUtils.logInfo(TAG, "count1:" + count1);
                            // Stock is checked before the cap of 50, and a value equal to the
                            // current total sends nothing. E.g. with 30 in stock and total 2,
                            // typing 7 sends 7 and, once accepted, sets the item's total to 7, so
                            // typing 7 again sends nothing more.
                            AppCartList appCartList = (AppCartList) mCheckBox.getTag();
                            int available = appCartList.getAvailable();
                            String itemName = appCartList.getItemName();
                            if (count1 > available) {
                                showDialog("您输入的数量已超过库存量，当前" + itemName + "的库存量为[" + available + "]，请重新输入！");
                            } else if (count1 > 50) {
                                showDialog("您输入的数量不能超过[50]!!!请重新输入!");
                            } else {
                                if (appCartList.getTotal() != count1) {
                                    // The item's own total only changes when the count was
                                    // actually sent, that is, when a user is logged in.
                                    if (resetCarItemCount(appCartList, count1)) {
                                        appCartList.setTotal(count1);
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
         * Without a logged-in user, only a prompt is shown and nothing is sent. Needs the context
         * to be a BaseActivity. Returns whether the count was sent.
         */
        private boolean resetCarItemCount(AppCartList appCartList, int count) {
            if (LoginResultHolder.loginResult == null) {
                ((BaseActivity) context).snack("请您先登录~");
                return false;
            } else {
                carViewPresenter.onCarAdd(appCartList, count);
                return true;
            }
        }

        /**
         * The shared isShow flag lets only one such dialog open at a time. The keyboard is hidden
         * while the dialog shows and forced back by its button. On any dismissal the field is
         * reset to "1" and the flag is cleared, and the reset's setText runs the attached watcher,
         * which may then send the count 1.
         */
        public void showDialog(final String msg) {
            final InputMethodManager imm = (InputMethodManager) CartWithPresentView.this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (!isShow) {
                isShow = true;
                final AlertDialog alertDialog = new AlertDialog.Builder(CartWithPresentView.this.context).setMessage(msg).setPositiveButton("知道了", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        imm.showSoftInput(mEtCount, InputMethodManager.SHOW_FORCED);
                    }
                }).show();
                imm.hideSoftInputFromWindow(mEtCount.getWindowToken(), 0);
                // The dismiss listener also runs when the dialog is cancelled without pressing the
                // button.
                alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        resetSelection("1");
                        isShow = false;
                    }
                });
            }
        }

        /**
         * A click anywhere on the row toggles the box, copies the new state into the tagged item
         * and, when a check listener is set, reports that item to it.
         */
        public void check() {
            mCheckBox.setChecked(!mCheckBox.isChecked());
            AppCartList appCartList = (AppCartList) mCheckBox.getTag();
            if (appCartList != null) {
                appCartList.setCheck(mCheckBox.isChecked());
                if (onCartItemCheckChangedListener != null) {
                    onCartItemCheckChangedListener.onCheckChanged(appCartList);
                }
            }
        }

        /**
         * setText runs any attached watcher before the cursor is moved to the end.
         */
        public void resetSelection(String substring) {
            mEtCount.setText(substring);
            mEtCount.setSelection(mEtCount.getText().toString().length());
        }
    }

    /**
     * Display-only present row; its binder attaches no click or input handlers.
     */
    class PresentViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvCarGoods;
        TextView mTvCarName;
        PriceView mPvPrice;
        TextView mTvCarGoodsSize;
        TextView mTvAvailable;
        PriceView mPvTotal;
        ImageView mIvActivityPresent;

        public PresentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Recomputes the label from activity items only, leaving presents out. Money adds total times
     * the activity amount when the flag is "1", otherwise total times the app price; count is the
     * sum of totals. Types "10" and "11" compare money with the first rule's least amount, and
     * "12" compares count with that rule's item number, showing the saved amount once it is
     * reached. E.g. type "10", least amount 100, items 2 × 30 and 1 × 50: 110 ≥ 100 picks the
     * gift-pick label. With no activity root, or an unknown type, the label is left unchanged.
     */
    public void updateSelectMode() {
        float totalMoney = 0;
        int totalCount = 0;
        //重新获取总金额
        for (int i = 0; actAppCartList != null && i < actAppCartList.size(); i++) {
            AppCartList appCartList = actAppCartList.get(i);
            //判断是否有活动价
            String ifHasActivityAmount = appCartList.getIfHasActivityAmount();
            if (!TextUtils.isEmpty(ifHasActivityAmount) && ifHasActivityAmount.equals("1")) {
                totalMoney += (float) (appCartList.getTotal() * appCartList.getActivityAmount());
            } else {
                totalMoney += (float) (appCartList.getTotal() * appCartList.getAppPrice());
            }
            totalCount += appCartList.getTotal();
        }
        if (PresentHolder.presentRoot != null) {
            try {
                String activityType = PresentHolder.presentRoot.getResult().getActivity().getActivityType();
                int typeNum;
                //判断是否是赠品and去凑单
                switch (activityType) {
                    case "10":
                        typeNum = 0;
                        break;
                    case "11":
                        typeNum = 1;
                        break;
                    case "12":
                        typeNum = 2;
                        break;
                    default:
                        typeNum = -1;
                        break;
                }
                switch (typeNum) {
                    case 0:
                        float leastAmount = (float) PresentHolder.presentRoot.getResult().getActivityRuleList().get(0).getLeastAmount();
                        if (totalMoney >= leastAmount) {
                            mTvSelectMore.setText("去挑赠品>");
                        } else {
                            mTvSelectMore.setText("去凑单>");
                        }
                        break;
                    //换购
                    case 1:
                        float leastAmount1 = (float) PresentHolder.presentRoot.getResult().getActivityRuleList().get(0).getLeastAmount();
                        if (totalMoney >= leastAmount1) {
                            mTvSelectMore.setText("去换购>");
                        } else {
                            mTvSelectMore.setText("去凑单>");
                        }
                        break;
                    //满件数减免
                    case 2:
                        int itemNums = PresentHolder.presentRoot.getResult().getActivityRuleList().get(0).getItemNums();
                        float reliefAmount = PresentHolder.presentRoot.getResult().getActivityRuleList().get(0).getReliefAmount();
                        if (totalCount >= itemNums) {
                            mTvSelectMore.setText("已省" + reliefAmount + "元");
                        } else {
                            mTvSelectMore.setText("去凑单>");
                        }
                        break;
                }
            } catch (Exception e) {
                mTvSelectMore.setText("去凑单>");
            }
        }
    }

    /**
     * Only forwards to the count listener, when one is set; the rows and the select-more label are
     * not refreshed here.
     */
    @Override
    public void onCarAdd(Result lastUserAddCar) {
        if (onCartCountChangeListener != null) {
            onCartCountChangeListener.onCartItemCountChanged();
        }
    }
}
