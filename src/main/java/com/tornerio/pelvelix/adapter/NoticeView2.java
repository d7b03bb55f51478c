/*
 * A LinearLayout, horizontal by default, that keeps the context and notice list passed to its
 * constructor. No code here adds child views or reads the list.
 */
package com.tornerio.pelvelix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.pelvelix.entity.firstPage.NoticeList;

import java.util.ArrayList;
import java.util.List;

public class NoticeView2 extends LinearLayout {
    private Context context;
    private List<View> viewList=new ArrayList<>();
    private List<NoticeList> noticeList;
    public NoticeView2(Context context,List<NoticeList> noticeList){
        super(context);
        this.context=context;
        this.noticeList=noticeList;
    }
    
}
