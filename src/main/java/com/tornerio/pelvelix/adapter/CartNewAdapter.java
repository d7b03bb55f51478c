/*
 * Shows the shopping cart as a RecyclerView with exactly three fixed rows. Row 0 is the section
 * with presents, row 1 holds the normal items and row 2 the unavailable items, because
 * getItemViewType returns the position itself. Each row is a custom view with its own nested
 * RecyclerView over lists handed to the constructor. Binding collapses a row to zero height when
 * its lists are empty, and otherwise refreshes the nested adapter. The adapter is the count and
 * check listener of every row view and forwards those events to the ICartNewFragment. The lists
 * are kept by reference, so changes show only if those same list objects are modified and this
 * adapter is then notified.
 */
package com.tornerio.pelvelix.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tornerio.pelvelix.iviews.fragment.ICartNewFragment;
import com.tornerio.pelvelix.view.CartWithPresentView;
import com.tornerio.pelvelix.view.IOnCartCountChangeListener;
import com.tornerio.pelvelix.view.IOnCartItemCheckChangedListener;
import com.tornerio.pelvelix.view.NormalCartItemView;
import com.tornerio.pelvelix.view.UnAvailableItemView;
import com.pelvelix.utils.PresentHolder;
import com.pelvelix.entity.shoppingCart.AppCartList;
import com.pelvelix.entity.shoppingCart.CartResult;

import java.util.List;

public class CartNewAdapter extends RecyclerView.Adapter implements IOnCartCountChangeListener, IOnCartItemCheckChangedListener {
    /**
     * Feeds the present row together with persentList, and also decides whether the extra view
     * inside the normal row is shown.
     */
    private List<AppCartList> actAppCartList;
    private List<AppCartList> appCartList;
    private List<AppCartList> persentList;
    private List<AppCartList> unAvailableList;
    private ICartNewFragment  iCartNewFragment;
    private Fragment mFragment;
    /**
     * The row-view fields are overwritten each time onCreateViewHolder builds that type, so each
     * holds only the most recently created view.
     */
    private CartWithPresentView cartWithPresentView;
    private NormalCartItemView normalCartItemView;
    private CartResult result;
    private UnAvailableItemView unAvailableItemView;
    public CartNewAdapter(ICartNewFragment iCartNewFragment,CartResult result,
                          List<AppCartList> actAppCartList, List<AppCartList> persentationList,
                          List<AppCartList> appCartList, List<AppCartList> unavailableCartList) {
        this.actAppCartList = actAppCartList;
        this.appCartList = appCartList;
        this.iCartNewFragment = iCartNewFragment;
        // The same object is used both as callback target and as Fragment; this cast throws
        // ClassCastException if the ICartNewFragment implementation is not a Fragment.
        this.mFragment = (Fragment) iCartNewFragment;
        this.persentList = persentationList;
        this.unAvailableList = unavailableCartList;
        this.result = result;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType outside 0–2; getItemViewType only yields those because
        // getItemCount is 3.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0://有赠品
                // The row views get the adapter's own list instances, so notifyDataSetChanged on
                // their nested adapters reflects later changes to those lists.
                cartWithPresentView = new CartWithPresentView(this.mFragment,actAppCartList,persentList);
                cartWithPresentView.setOnCartCountChangeListener(this);
                cartWithPresentView.setOnCartItemCheckChangedListener(this);
                holder = new PresentItemViewHolder(cartWithPresentView);
                break;
            case 1://普通商品
                normalCartItemView = new NormalCartItemView(result,this.mFragment,appCartList);
                normalCartItemView.setOnCartCountChangeListener(this);
                normalCartItemView.setOnCartItemCheckChangedListener(this);
                holder = new NormalItemViewHolder(normalCartItemView);
                break;
            case 2://无货商品
                // The unavailable row registers only a check listener, so no count change from it
                // reaches refreshData.
                unAvailableItemView = new UnAvailableItemView(result,this.mFragment,unAvailableList);
                unAvailableItemView.setOnCartItemCheckChangedListener(this);
                holder = new UnavailableItemViewHolder(unAvailableItemView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0://有赠品
                PresentItemViewHolder presentHolder = (PresentItemViewHolder) holder;
                // Height is 0 only when both lists are empty; for example act size 0 and present
                // size 2 gives WRAP_CONTENT. The row is hidden this way because the row count is
                // fixed at three.
                int presentSize = actAppCartList.size() == 0 && persentList.size() == 0 ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT;
                LinearLayout.LayoutParams layoutParamsPresent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,presentSize);
                presentHolder.itemView.setLayoutParams(layoutParamsPresent);
                RecyclerView rcvPresent = presentHolder.itemView.getRcv();
                // Any exception from the PresentHolder chain is printed and swallowed, so the
                // nested list below is still refreshed.
                if (PresentHolder.presentRoot != null) {
                    try {
                        // The title comes from the static PresentHolder.presentRoot rather than
                        // from the lists passed in.
                        presentHolder.itemView.setTitle(PresentHolder.presentRoot.getResult().getActivity().getActivityName());
                        presentHolder.itemView.updateSelectMode();
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (rcvPresent != null) {
                    if (rcvPresent.getAdapter() != null) {
                        rcvPresent.getAdapter().notifyDataSetChanged();
                    }
                }

                break;
            case 1://普通商品
                NormalItemViewHolder normalHolder = (NormalItemViewHolder) holder;
                // Same collapse rule as the present row, decided by appCartList alone.
                int size = appCartList.size() == 0 ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT;
                LinearLayout.LayoutParams layoutParamsNormal = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,size);
                normalHolder.itemView.setLayoutParams(layoutParamsNormal);
                RecyclerView rcv = ((NormalCartItemView)normalHolder.itemView).getRcv();
                if (rcv != null) {
                    if (rcv.getAdapter() != null) {
                        rcv.getAdapter().notifyDataSetChanged();
                    }
                }
                View viewNormal = ((NormalCartItemView)normalHolder.itemView).getView();
                // The view from getView is visible only while actAppCartList is non-null and has
                // entries; otherwise GONE, so it takes no space.
                if (actAppCartList != null && actAppCartList.size() > 0) {
                    viewNormal.setVisibility(View.VISIBLE);
                }else {
                    viewNormal.setVisibility(View.GONE);
                }
                break;
            case 2://无货商品
                UnavailableItemViewHolder unavailableItemViewHolder = (UnavailableItemViewHolder) holder;
                // Collapses the unavailable row when unAvailableList is empty.
                int unavailbleSize = unAvailableList.size() == 0 ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT;
                LinearLayout.LayoutParams layoutParamsUnavailable = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,unavailbleSize);
                unavailableItemViewHolder.itemView.setLayoutParams(layoutParamsUnavailable);
                RecyclerView rcvUnavailable = ((UnAvailableItemView)unavailableItemViewHolder.itemView).getRcv();
                if (rcvUnavailable != null) {
                    if (rcvUnavailable.getAdapter() != null) {
                        rcvUnavailable.getAdapter().notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position doubles as the view type: 0 is presents, 1 normal items, 2 unavailable
        // items.
        return position;
    }

    @Override
    public int getItemCount() {
        // The count is constant, so empty sections are collapsed in onBindViewHolder instead of
        // being removed.
        return 3;
    }

    private class PresentItemViewHolder extends RecyclerView.ViewHolder {
        PresentItemViewHolder(CartWithPresentView itemView) {
            super(itemView);
            // This field hides ViewHolder.itemView with a CartWithPresentView-typed copy, so
            // getRcv, setTitle and updateSelectMode need no casts.
            this.itemView = itemView;
        }
        CartWithPresentView itemView;
    }

    private class NormalItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the inherited View-typed itemView, so onBindViewHolder casts it back to
         * NormalCartItemView.
         */
        NormalItemViewHolder(View itemView) {
            super(itemView);

        }


    }

    private class UnavailableItemViewHolder extends RecyclerView.ViewHolder {
        UnavailableItemViewHolder(View itemView) {
            super(itemView);

        }


    }

    @Override
    public void onCartItemCountChanged() {
        // Any quantity change in a row asks the fragment to reload the whole cart.
        iCartNewFragment.refreshData();
    }

    @Override
    public void onCheckChanged(AppCartList data) {
        // Passes along the item whose checked state changed.
        iCartNewFragment.onItemSelectStatusChanged(data);
    }
}
