/*
 * Search screen: it loads hot words, shows recent search history and opens a results screen for a
 * chosen key. onActivityCreated asks the presenter for hot words, and the presenter answers
 * through getSearchHotWords or getWordsFail. Each onResume empties the input and rebuilds the
 * history rows from the history presenter. A typed key, a hot word or a history row all go through
 * openSearchRuselt, which saves the key to history and starts SearchResultActivity with request
 * code 1005. onActivityResult turns that screen's result into this activity's own result code.
 */
package com.tornerio.pelvelix.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.SearchHotWordsAdapter;
import com.tornerio.pelvelix.base.Utils.ToastHelper;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.ipresenter.activity.ISearchActivityPresenter;
import com.tornerio.pelvelix.ipresenter.parts.ISearchHistoryViewPresenter;
import com.tornerio.pelvelix.iviews.activity.ISearchActivity;
import com.tornerio.pelvelix.iviews.parts.ISearchHistoryView;
import com.tornerio.pelvelix.view.SearchHistoryView;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.SearchHistory;
import com.pelvelix.entity.SearchHotWordEntity;
import com.pelvelix.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener, SearchHotWordsAdapter.ISearchHotWordsClickListen, ISearchActivity, ISearchHistoryView {
    public static final String GET_SEARCH_KEY = "get_search_key";
    /**
     * This tag tells openSearchRuselt to use the key it was given (a hot word or history entry)
     * instead of reading the edit text.
     */
    private static final int SEARCH_HOT_KEY_TAG = 0x11;

    /**
     * These view fields are filled by SearchActivity$$ViewBinder and are null again after unbind.
     */
    RelativeLayout rl_back;
    EditText et_search_key;
    RelativeLayout rl_right;
    SearchHistoryView ll_history;
    LinearLayout rl_cancel_history;
    RecyclerView rey_search_hot_words;
    RelativeLayout rl_hot;
    View historyContainer;

    /**
     * Neither presenter is assigned in this class. presenter is called at the start of
     * onActivityCreated, and searchHistoryViewPresenter is called from onResume, so both have to
     * be set before then.
     */
    @FieldMarker
    private ISearchActivityPresenter presenter;
    @FieldMarker
    private ISearchHistoryViewPresenter searchHistoryViewPresenter;

    /**
     * One list reused by getHistoryList. It is cleared and refilled on each call rather than
     * replaced.
     */
    private ArrayList<SearchHistory> mHistoryList = new ArrayList<>();
    private List<SearchHotWordEntity.ResultBean> results;

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_activity;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.item_search_activity_title_bar;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request is sent before initView sets up the grid; the reply arrives later through
        // getSearchHotWords or getWordsFail.
        presenter.getHotWords();
        initView();
        setUmengName("搜索");
    }

    void onBack() {
        // Code 1112 is also what onActivityResult sets when the results screen does not return
        // 1101.
        setResult(1112);
        finish();
    }

    private void initView() {
        rl_cancel_history.setOnClickListener(this);
        rl_right.setOnClickListener(this);
        // Hot words are laid out four per row.
        rey_search_hot_words.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_right:
                openSearchRuselt();
                break;
            case R.id.rl_cancel_history:
                removeAllHistory();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The input box is cleared on every return to this screen, including when coming back from
        // the results screen.
        if (et_search_key != null) {
            et_search_key.setText(null);
        }

        // Old rows are removed first; without this, each resume would add the history rows again
        // below the previous ones.
        ll_history.removeAllViews();
        List<SearchHistory> historyList = getHistoryList();
        // getHistoryList never returns null, so an empty list is the only case that hides the
        // history section.
        if (historyList != null && historyList.size() > 0) {
            historyContainer.setVisibility(View.VISIBLE);
            ll_history.setVisibility(View.VISIBLE);
            getSearchItems(historyList);
        } else {
            historyContainer.setVisibility(View.GONE);
            ll_history.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void getSearchHotWords(List<SearchHotWordEntity.ResultBean> results) {
        dismissLoading();
        setLoadFailVisiable(View.GONE);
        // A null list hides the hot-word section, while an empty list still shows it with an
        // adapter that has no items.
        if (results != null) {
            this.results = results;
            rl_hot.setVisibility(View.VISIBLE);
            rey_search_hot_words.setAdapter(new SearchHotWordsAdapter(this, this.results, this));
        } else {
            rl_hot.setVisibility(View.GONE);
        }
    }

    @Override
    public void getWordsFail() {
        // On failure the load-fail view is shown; its reload action goes to onReloadTvClick, which
        // asks for the hot words again.
        dismissLoading();
        setLoadFailVisiable(View.VISIBLE);
    }

    @Override
    public void onReloadTvClick() {
        showLoading();
        presenter.getHotWords();
    }

    @Override
    public void onClick(String word) {
        openSearchRuselt(SEARCH_HOT_KEY_TAG, word);
    }

    /**
     * Called from the search button. Tag 0 is not the hot-key tag, so the empty key is ignored and
     * the edit text is read instead.
     */
    private void openSearchRuselt() {
        openSearchRuselt(0, "");
    }

    /**
     * Example: a tap on hot word "x" arrives as (0x11, "x") and searches "x" straight away. The
     * search button arrives as (0, ""), and typed "  ab " is trimmed to "ab". Input that is only
     * blank is trimmed to empty and only shows a toast.
     */
    private void openSearchRuselt(final int tag, String key) {
        if (tag != SEARCH_HOT_KEY_TAG) {
            String search_key = et_search_key.getText().toString().trim();
            if (!TextUtils.isEmpty(search_key)) {

                // Only the typed-key branch checks for a stored storeId; when it is missing, it
                // opens AddressManagerActivity instead of searching. The hot-key branch skips this
                // check.
                String storeId = readFromSP("storeId");
                if (TextUtils.isEmpty(storeId)) {
                    toast("获取收货信息失败，请先设置默认地址");
                    Intent intent = new Intent(this, AddressManagerActivity.class);
                    startActivity(intent);
                } else {
                    MobclickAgent.onEventValue(this, "searc_XQ", new HashMap<String, String>(), 0);
                    saveHistoryHey(search_key);
                    Intent intent = new Intent(this, SearchResultActivity.class);
                    intent.putExtra(GET_SEARCH_KEY, search_key);
                    startActivityForResult(intent, 1005);
                }

            } else {
                ToastHelper.show(this, "搜索关键字不能为空哦");
            }
        } else {
            if (!TextUtils.isEmpty(key)) {
                MobclickAgent.onEventValue(this, "searc_XQ", new HashMap<String, String>(), 0);
                saveHistoryHey(key);
                Intent intent = new Intent(this, SearchResultActivity.class);
                intent.putExtra(GET_SEARCH_KEY, key);
                startActivityForResult(intent, 1005);
            } else {
                ToastHelper.show(this, "请输入有效关键字");
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1101 to request 1005 closes this screen with RESULT_OK. Result 1101 to any
        // other request does nothing, and any other result sets 1112 but keeps the screen open.
        if (resultCode == 1101) {
            switch (requestCode) {
                case 1005:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        } else {
            setResult(1112);
        }

    }

    private void saveHistoryHey(String key) {
        // Each saved entry gets the current time along with the key.
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.setTime(new Date());
        searchHistory.setKey(key);
        searchHistoryViewPresenter.addSearchHistory(searchHistory);
    }

    private void removeAllHistory() {
        // The rows are hidden here rather than removed; onResume removes them the next time it
        // rebuilds the list.
        ll_history.setVisibility(View.GONE);
        historyContainer.setVisibility(View.GONE);
        searchHistoryViewPresenter.clearHistoryCache();
    }

    private List<SearchHistory> querySearchHistory(Context context, int limit) {

        // A limit of 0 becomes 10. getHistoryList passes 8, so at most 8 entries are asked for.
        int historyLimit = limit == 0 ? 10 : limit;
        return searchHistoryViewPresenter.querySearchHistory(historyLimit);
    }

    /**
     * This always returns the same mHistoryList instance, so callers see it change on the next
     * call.
     */
    private List<SearchHistory> getHistoryList() {
        List<SearchHistory> historyList = querySearchHistory(this, 8);
        if (historyList != null && historyList.size() > 0) {
            mHistoryList.clear();
            mHistoryList.addAll(historyList);
        } else {
            mHistoryList.clear();
        }

        return mHistoryList;
    }

    private void getSearchItems(List<SearchHistory> list) {
        // One LayoutParams object is shared by every row. The margins are pixel values.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 10, 26, 15);
        for (int i = 0; i < list.size(); i++) {
            // Rows are inflated with no parent, so the layout params are set by hand before each
            // row is added.
            View item = getLayoutInflater().inflate(R.layout.search_history_item, null);
            TextView tv_name = (TextView) item.findViewById(R.id.tv_name);
            final String key = list.get(i).getKey();

            LogUtils.logError(TAG, "getTime:" + list.get(i).getTime());
            tv_name.setText(key);
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tapped history row uses the hot-key tag, so it searches its stored key
                    // without reading the input box or checking storeId.
                    openSearchRuselt(SEARCH_HOT_KEY_TAG, key);
                }
            });
            item.setLayoutParams(param);
            ll_history.addView(item);
        }

    }
}
