/*
 * Home-page header that shows the current delivery address and up to four recent search keywords,
 * with ways into search and into address selection. The host calls updateData with a location
 * result to refresh both parts. Taps on the search field or the address row start activities for a
 * result from the hosting BaseActivity. A tap on a history keyword opens search results for that
 * keyword directly.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.SearchActivity;
import com.tornerio.pelvelix.activities.SearchResultActivity;
import com.tornerio.pelvelix.activities.SelectAddressActivity;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.views.BaseView;
import com.tornerio.pelvelix.ipresenter.parts.ISearchHistoryViewPresenter;
import com.tornerio.pelvelix.iviews.parts.ISearchHistoryView;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.SearchHistory;
import com.pelvelix.entity4_0.IsInRangeResult;
import com.pelvelix.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class LocationView extends BaseView implements View.OnClickListener, ISearchHistoryView {

    TextView tvAddress;
    EditText etSearch;
    ViewGroup historyContainer;

    private Context context;
    /**
     * updateData reads this without a null check, so it must be set before that call.
     */
    @FieldMarker
    private ISearchHistoryViewPresenter searchHistoryViewPresenter;

    public LocationView(Context context) {
        this(context, null);
    }

    public LocationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_location, this);
        // Binds against this view, which the inflate call above has just filled with the layout.
        ButterKnife.bind(this);
    }

    /**
     * 更新地址及搜索历史显示
     */
    public void updateData(IsInRangeResult.ResultBean resultBean) {
        // A null result leaves the address text unchanged but still refreshes the history.
        if (resultBean != null) {
            String address = resultBean.getAddress();
            // Keeps the part after the first "区", or failing that after the first "市", and puts
            // the result name in front. For example, name "Shop" and address "A市B区C路" give
            // "Shop-C路". An address with neither character, or an empty one, shows just the name.
            if (!TextUtils.isEmpty(address) && address.contains("区")) {
                address = address.substring(address.indexOf("区") + 1, address.length());
                address = resultBean.getName() + "-" + address;
                LogUtils.logError("LocationView", "address:" + address);
                tvAddress.setText(address);
            } else if (!TextUtils.isEmpty(address) && address.contains("市")) {
                address = address.substring(address.indexOf("市") + 1, address.length());
                address = resultBean.getName() + "-" + address;
                tvAddress.setText(address);
            }else
                 {
                tvAddress.setText(resultBean.getName());
            }

        }
        // Asks for at most four entries, which matches the four child TextViews the loop below
        // expects in historyContainer.
        List<SearchHistory> list = searchHistoryViewPresenter.querySearchHistory(4);
        if (list != null && list.size() > 0) {
            historyContainer.setVisibility(View.VISIBLE);
            // Fills child i from list entry i and hides the rest with INVISIBLE, so the chips keep
            // their places. With 2 entries, children 0 and 1 show and children 2 and 3 are hidden.
            for (int i = 0; i < 4; i++) {
                if (i < list.size()) {
                    historyContainer.getChildAt(i).setVisibility(View.VISIBLE);
                    ((TextView) historyContainer.getChildAt(i)).setText(list.get(i).getKey());
                    historyContainer.getChildAt(i).setOnClickListener(this);
                } else {
                    historyContainer.getChildAt(i).setVisibility(View.INVISIBLE);
                }
            }

        } else {
            historyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Logs a "search" event through the analytics agent, then opens search. The result comes back
     * to the host activity's onActivityResult with request code 1006, and the cast needs the
     * context to be a BaseActivity.
     */
    public void onSearchClicked() {
        MobclickAgent.onEventValue(context, "search", new HashMap<>(), 0);
        Intent intent = new Intent(context, SearchActivity.class);
        ((BaseActivity)context).startActivityForResult(intent, 1006);
    }

    /**
     * Logs an "address" event, then opens address selection with the boolean extra "type" set to
     * true. The result comes back under request code 102.
     */
    public void onAddressClicked() {
        MobclickAgent.onEventValue(context, "address", new HashMap<>(), 0);
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.putExtra("type", true);
        ((BaseActivity)context).startActivityForResult(intent, 102);
    }

    /**
     * Shared by all history chips: the chip's own text is the search key, and empty text is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        if (v instanceof TextView) {
            String key = ((TextView) v).getText().toString();
            if (!TextUtils.isEmpty(key)) {
                Intent i = new Intent(getContext(), SearchResultActivity.class);
                i.putExtra("get_search_key", key);
                getContext().startActivity(i);
            }
        }
    }
}
