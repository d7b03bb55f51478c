/*
 * A selector bar with three mutually exclusive options (all, smart order, sort) plus a view-mode
 * toggle, and an alternate bar showing the current store name with a shortened address. Taps on
 * the option rows arrive in onViewClicked, which uses each indicator's visibility as the selected
 * state, updates checkboxes and indicators, and reports the option type and new state to the
 * listener. showSwitcher picks which bar is visible, and resetView clears the three options
 * without calling the listener. The child views are bound during construction, so every public
 * method relies on construction having finished.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.views.BaseView;
import com.pelvelix.entity4_0.IsInRangeResult;

/**
 *  分类 + 当前便利店地址 的选择器 "综合" "智能下单" "排序"
 */
public class CategorySelectorView extends BaseView {

    /**
     * Filled by the view binder, which lives in the same package and assigns these package-private
     * fields directly.
     */
    CheckBox checkboxAll;
    RelativeLayout llAll;
    CheckBox checkboxSmartOrder;
    RelativeLayout llSmartOrder;
    CheckBox checkboxSort;
    RelativeLayout llSort;
    CheckBox checkboxViewMode;
    LinearLayout llSwitchViewMode;
    ImageView ivIndicatorAll;
    ImageView ivIndicatorSmartOrder;
    ImageView ivIndicatorSort;
    View viewLine;
    TextView mTvName;

    /**
     * 操作菜单：综合,智能下单,排序
     */
    public final static int OPT_TYPE_ALL = 1;
    /**
     * Codes 2 to 4 continue the optionType values; 4 is sent for the view-mode toggle with the
     * checkbox's new state as isSelected.
     */
    public final static int OPT_TYPE_SMART_ORDER = 2;
    public final static int OPT_TYPE_SORT = 3;
    public final static int OPT_TYPE_SWITCH_VIEW_MODE = 4;

    /**
     * Null until set; every callback checks for null, so clicks before a listener is set only
     * change the UI.
     */
    private onOperationSelectedListener onOperationSelectedListener;

    View normalView;
    View convenientView;
    TextView tvAddress;
    TextView tvSortType;

    public CategorySelectorView(Context context) {
        this(context, null);
    }

    public CategorySelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategorySelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so the layout is inflated and bound whichever one is
        // used.
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_category_selector, this);
        // Binding right after inflating lets the fields find the children just added; every method
        // below needs them non-null.
        ButterKnife.bind(this);
    }

    public void setCategoryText(String str) {
        // Null or empty text is ignored and the previous name stays shown; setSortTypeText below
        // behaves the same way.
        if (!TextUtils.isEmpty(str))
            mTvName.setText(str);
    }

    public void setSortTypeText(String str) {
        if (!TextUtils.isEmpty(str))
            tvSortType.setText(str);
    }

    /**
     * 重置View的状态
     */
    public void resetView() {
        // checkboxViewMode is left as it is and the listener is not told, so any state the
        // listener keeps is not updated by a reset.
        checkboxAll.setChecked(false);
        checkboxSmartOrder.setChecked(false);
        checkboxSort.setChecked(false);
        ivIndicatorSmartOrder.setVisibility(View.GONE);
        ivIndicatorSort.setVisibility(View.GONE);
        ivIndicatorAll.setVisibility(View.GONE);

    }

    /**
     * 展示不同布局切换器
     *
     * @param isNormal
     */
    public void showSwitcher(boolean isNormal) {

        if (isNormal) {
            normalView.setVisibility(VISIBLE);
            convenientView.setVisibility(GONE);
        } else {
            normalView.setVisibility(GONE);
            convenientView.setVisibility(VISIBLE);
            // When there is no store info the address text keeps whatever it showed before.
            IsInRangeResult.ResultBean resultBean = getCurrentStoreInfo();
            if (resultBean != null) {
                String str = resultBean.getAddress();
                // Keeps only the part after the first 区, or failing that after the first 市,
                // prefixed with the store name and a dash. Example: name S with address X市Y区Z路
                // gives S-Z路.
                if (!TextUtils.isEmpty(str) && str.contains("区")) {
                    str = str.substring(str.indexOf("区") + 1, str.length());
                    str = resultBean.getName() + "-" + str;
                    tvAddress.setText(str);
                } else if (!TextUtils.isEmpty(str) && str.contains("市")) {
                    str = str.substring(str.indexOf("市") + 1, str.length());
                    str = resultBean.getName() + "-" + str;
                    tvAddress.setText(str);
                } else {
                    // With an empty address, or one containing neither 区 nor 市, only the store
                    // name is shown.
                    tvAddress.setText(resultBean.getName());
                }
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all: {
                // A gone indicator means this option is not selected, so the tap selects it and
                // clears the other two; otherwise the tap deselects it.
                if (ivIndicatorAll.getVisibility() == View.GONE) {
                    checkboxAll.setChecked(true);
                    checkboxSmartOrder.setChecked(false);
                    checkboxSort.setChecked(false);
                    ivIndicatorAll.setVisibility(View.VISIBLE);
                    ivIndicatorSort.setVisibility(View.GONE);
                    ivIndicatorSmartOrder.setVisibility(View.GONE);
                    if (onOperationSelectedListener != null) {
                        onOperationSelectedListener.onOperation(OPT_TYPE_ALL, true);
                    }
                } else {
                    // Deselecting touches only this option, leaving all three unselected, and
                    // reports false.
                    checkboxAll.setChecked(false);
                    ivIndicatorAll.setVisibility(View.GONE);
                    if (onOperationSelectedListener != null) {
                        onOperationSelectedListener.onOperation(OPT_TYPE_ALL, false);
                    }
                }
            }

            break;

            case R.id.ll_sort: {
                // Same toggle rule as the all option, applied to sort.
                if (ivIndicatorSort.getVisibility() == View.GONE) {
                    checkboxAll.setChecked(false);
                    checkboxSmartOrder.setChecked(false);
                    checkboxSort.setChecked(true);
                    ivIndicatorSmartOrder.setVisibility(View.GONE);
                    ivIndicatorSort.setVisibility(View.VISIBLE);
                    ivIndicatorAll.setVisibility(View.GONE);
                    if (onOperationSelectedListener != null) {
                        onOperationSelectedListener.onOperation(OPT_TYPE_SORT, true);
                    }
                } else {
                    checkboxSort.setChecked(false);
                    ivIndicatorSort.setVisibility(View.GONE);
                    if (onOperationSelectedListener != null) {
                        onOperationSelectedListener.onOperation(OPT_TYPE_SORT, false);
                    }
                }
            }

            break;
            case R.id.ll_smart_order: {
                // Same toggle rule as the all option, applied to smart order.
                if (ivIndicatorSmartOrder.getVisibility() == View.GONE) {
                    checkboxAll.setChecked(false);
                    checkboxSmartOrder.setChecked(true);
                    checkboxSort.setChecked(false);
                    ivIndicatorSmartOrder.setVisibility(View.VISIBLE);
                    ivIndicatorSort.setVisibility(View.GONE);
                    ivIndicatorAll.setVisibility(View.GONE);
                    if (onOperationSelectedListener != null) {
                        onOperationSelectedListener.onOperation(OPT_TYPE_SMART_ORDER, true);
                    }
                } else {
                    checkboxSmartOrder.setChecked(false);
                    ivIndicatorSmartOrder.setVisibility(View.GONE);
                    if (onOperationSelectedListener != null) {
                        onOperationSelectedListener.onOperation(OPT_TYPE_SMART_ORDER, false);
                    }
                }
            }

            break;

            // Clears all three options without reporting them, then flips the view-mode checkbox
            // and reports its new state. Example: unchecked becomes checked and the listener gets
            // (4, true).
            case R.id.ll_switch_view_mode:
                checkboxAll.setChecked(false);
                checkboxSmartOrder.setChecked(false);
                checkboxSort.setChecked(false);
                ivIndicatorSort.setVisibility(View.GONE);
                ivIndicatorAll.setVisibility(View.GONE);
                ivIndicatorSmartOrder.setVisibility(View.GONE);
                checkboxViewMode.setChecked(!checkboxViewMode.isChecked());
                if (onOperationSelectedListener != null) {
                    onOperationSelectedListener.onOperation(OPT_TYPE_SWITCH_VIEW_MODE, checkboxViewMode.isChecked());
                }

                break;
        }
    }


    public void setOnOperationSelectedListener(CategorySelectorView.onOperationSelectedListener listener) {
        this.onOperationSelectedListener = listener;
    }

    /**
     * isSelected is true when the option became selected; for the view-mode toggle it is the
     * checkbox's new checked state.
     */
    public interface onOperationSelectedListener {
        void onOperation(int optionType, boolean isSelected);
    }
}
