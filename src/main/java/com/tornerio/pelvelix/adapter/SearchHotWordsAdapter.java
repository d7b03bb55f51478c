/*
 * Shows up to eight hot search words, each as a row whose tap passes the word to the
 * ISearchHotWordsClickListen given at construction. Rows are inflated against the parent without
 * being attached, so the layout's own layout params apply. The holder finds its two views by id
 * itself.
 */
package com.tornerio.pelvelix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.pelvelix.entity.SearchHotWordEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchHotWordsAdapter extends RecyclerView.Adapter<SearchHotWordsAdapter.ViewHolder> {
    private List<SearchHotWordEntity.ResultBean> dataList;
    private Context context;
    private ISearchHotWordsClickListen iSearchHotWordsClickListen;

    public SearchHotWordsAdapter(Context context, List<SearchHotWordEntity.ResultBean>  dataList,ISearchHotWordsClickListen iSearchHotWordsClickListen) {
        this.dataList = dataList;
        this.context = context;
        this.iSearchHotWordsClickListen = iSearchHotWordsClickListen;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.search_hot_words, parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (dataList != null) {
            holder.tv_hot_words_name.setText(dataList.get(position).getSearchName());
            holder.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iSearchHotWordsClickListen.onClick(dataList.get(position).getSearchName());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The count is capped at eight: the loop copies the first eight entries into a new list
        // and returns its size. A list of 12 reports 8, one of 5 reports 5, and null reports 0, so
        // entries after the eighth are never bound.
        if (dataList != null && dataList.size() > 8){
            List<SearchHotWordEntity.ResultBean> resultBeanList = new ArrayList<>();
            for(int i=0;i<8;i++){
                resultBeanList.add(dataList.get(i));
            }
            return resultBeanList.size();
        }else {
            return dataList == null ? 0 : dataList.size();

        }
    }

    /**
     * 接口回调
     */
    public interface ISearchHotWordsClickListen{
        void onClick(String hotWordsName);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rl_item;
        private final TextView tv_hot_words_name;

        public ViewHolder(View view) {
            super(view);
            rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
            tv_hot_words_name = (TextView)view.findViewById(R.id.tv_hot_words_name);
        }
    }
}
