/*
 * Shows the shopping-cart items that cannot be checked out, with a header count and a remove-all
 * button. The constructor takes the fragment's activity as context, inflates the layout, binds its
 * views and puts a RecyclerView over the given list. Removing one row or all rows opens a
 * CarDialog holding the collect ids. On confirmation, the fragment, cast to CartNewFragment,
 * clears its checkboxes and reloads the cart. The context is also cast to BaseActivity when a
 * removal starts.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.dialog.CarDialog;
import com.tornerio.pelvelix.fragments.CartNewFragment;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.entity.shoppingCart.AppCartList;
import com.pelvelix.entity.shoppingCart.CartResult;

import java.util.List;

public class UnAvailableItemView extends LinearLayout {

    /**
     * The fragment's activity, used for inflation and image loading. The remove handlers cast it
     * to BaseActivity.
     */
    private Context context;
    private Fragment mFragment;
    private IOnCartItemCheckChangedListener onCartItemCheckChangedListener;
    TextView mTvAvailable;
    /**
     * The same list object is given to ItemAdapter and returned by getDataList.
     */
    private List<AppCartList> list;
    LinearLayout mLLUnavailableItem;
    RecyclerView mRcv;
    private CartResult result;

    public UnAvailableItemView(CartResult result, Fragment mFragment, List<AppCartList> list) {
        // The view's context comes from the fragment, so the fragment must already be attached to
        // an activity.
        super(mFragment.getActivity());
        this.mFragment = mFragment;
        this.context = mFragment.getActivity();
        this.list = list;
        this.result = result;
        initView();

    }

    private void initView() {
        LayoutInflater.from(context).inflate(
                R.layout.view_cart_unavailable_item, this);
        // Must follow the inflate, since the binder looks up the header, container and list views
        // inside this view.
        ButterKnife.bind(this);

        mRcv.setLayoutManager(new LinearLayoutManager(context));
        mRcv.setAdapter(new ItemAdapter(list));

        // A null list hides the whole block. An empty list keeps it visible with the layout's own
        // header text. Three items give a header that states the count 3.
        if (list == null) {
            mLLUnavailableItem.setVisibility(GONE);
        } else if (list != null && list.size() > 0) {
            mTvAvailable.setText("您有" + list.size() + "件商品不能进行结算");
        }
    }

    public List<AppCartList> getDataList() {
        return list;
    }

    class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private List<AppCartList> list;

        public ItemAdapter(List<AppCartList> list) {
            this.list = list;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_cart_unavailable_item, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // Null entries are skipped and nothing is bound for that row.
            AppCartList displayList = list.get(position);
            if (displayList == null)
                return;

            ImgLoader.load(context, displayList.getImageUrl(), holder.mIvCarGoods);
            // Sets a grey background behind the product image.
            holder.mIvCarGoods.setBackgroundColor(Color.parseColor("#cccccc"));

            holder.mTvCarName.setText(displayList.getItemName());
            holder.mTvCarGoodsSize.setText(displayList.getItemSize());
            String hasActiAmount = displayList.getIfHasActivityAmount();
            // When the activity flag is the string "1", the row shows the activity amount;
            // otherwise it shows the app price. Both are narrowed to float for the PriceView.
            if (!TextUtils.isEmpty(hasActiAmount) && hasActiAmount.equals("1")) {
                holder.mPvPrice.setValue((float) displayList.getActivityAmount());
            } else {
                holder.mPvPrice.setValue((float) displayList.getAppPrice());
            }
            // The item is stored on the icon and checkbox tags so click handlers can find it
            // without the position.
            holder.mIvRemove.setTag(displayList);
            holder.mCheckBox.setTag(displayList);
        }

        @Override
        public int getItemCount() {
            // A null list yields an empty list view instead of an error.
            return list == null ? 0 : list.size();
        }
    }

    /**
     * The fields are package-private so that the row binder in the same package can assign them.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        CheckBox mCheckBox;

        ImageView mIvCarGoods;

        TextView mTvCarName;

        PriceView mPvPrice;

        TextView mTvCarGoodsSize;

        ImageView mIvRemove;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The tag holds the item from the last bind. The dialog opens only while the hosting
         * activity is not finishing, and the refresh callback is set just after show.
         */
        void onItemRemove() {
            AppCartList tag = (AppCartList) mIvRemove.getTag();
            CarDialog carDialog;

            if (context != null && !((BaseActivity) context).isFinishing()) {
                carDialog = new CarDialog(tag.getCollectId(), (BaseActivity) context);
                carDialog.setMsg("确定移除所选的" + tag.getItemName() + "这个商品？");
                carDialog.setBtnYESText("确认移除");
                carDialog.show();
                carDialog.setCallBack(new CarDialog.CallBack() {
                    @Override
                    public void onResult() {
                        ((CartNewFragment) mFragment).unCheckAllCb();
                        ((CartNewFragment) mFragment).refreshData();
                    }
                });
            }
        }
    }

    /**
     * Removes every item in the list, not only checked ones, and does nothing for a null or empty
     * list.
     */
    void onRemove() {
        if (list != null && list.size() > 0) {
            CarDialog carDialog = new CarDialog(getSelectedIds(list), (BaseActivity) context);
            carDialog.setMsg("确定一键移除" + list.size() + "个商品？");
            carDialog.setBtnYESText("确认移除");
            carDialog.show();
            carDialog.setCallBack(new CarDialog.CallBack() {
                @Override
                public void onResult() {
                    ((CartNewFragment) mFragment).unCheckAllCb();
                    ((CartNewFragment) mFragment).refreshData();
                }
            });
        }
    }

    /**
     * Joins each item's collect id with underscores. Ids 12, 34 and 56 append "12_34_56_", and the
     * trailing underscore is then deleted to give "12_34_56". A null or empty list gives "".
     */
    private String getSelectedIds(List<AppCartList> list) {
        StringBuffer stringBuffer = new StringBuffer();

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                stringBuffer.append(list.get(i).getCollectId());
                stringBuffer.append("_");
            }
        }

        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }

        return stringBuffer.toString();
    }

    public void setOnCartItemCheckChangedListener(IOnCartItemCheckChangedListener onCartItemCheckChangedListener) {
        this.onCartItemCheckChangedListener = onCartItemCheckChangedListener;
    }

    public RecyclerView getRcv() {
        return mRcv;
    }
}
