/*
 * Shows an auto-advancing image carousel of activity entries inside a ViewPager. The constructor
 * inflates the layout, binds vpAdvert, builds the handler and fills the pager with one page per
 * entry. It then starts a Timer that posts a message every 3 seconds; the handler moves the pager
 * one page forward and wraps back to the first page. Tapping a page opens WebViewActivity with
 * that entry's target URL. The owner must call stopTimer to end the ticks and drop pending
 * messages.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.WebViewActivity;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.entity.firstPage.ActivityList;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AdvertView extends LinearLayout implements View.OnClickListener{

    /**
     * Set by AdvertView$$ViewBinder during ButterKnife.bind in the constructor, and null before
     * that.
     */
    ViewPager vpAdvert;

    private Context context;
    private Timer timer;
    private Handler handler;
    private List<View> viewList = new ArrayList<>();
    /**
     * The caller's list is read only by initview. Its entries are copied into activityLists, minus
     * the excluded ones, and activityLists backs the page count, the pages and the auto-advance.
     */
    private List<ActivityList> activityList;
    private List<ActivityList> activityLists = new ArrayList<>();

    public AdvertView(Context context,List<ActivityList> list) {
        super(context);
        this.context = context;
        this.activityList = list;
        // Inflating must come before binding so that vp_advert exists. Binding must come before
        // initview, which sets the adapter on vpAdvert.
        View.inflate(context, R.layout.item_advert_view, this);
        ButterKnife.bind(this,this);
        initHandler();
        initview();
        timer = new Timer();
        // The handler already exists at this point because the task first runs with no delay.
        TimerTask task = new TimerTask() {
            public void run() {
                // Reading the field once into a local keeps the null check and the send on the
                // same reference. This matters because stopTimer may null the field between them.
                Handler h = handler;
                if (h != null) {
                    h.sendEmptyMessage(0);
                }
            }
        };
        //每3000毫秒执行一次线程
        timer.schedule(task, 0, 3000);
    }

    private void initHandler() {
        // The Handler takes no looper argument, so it runs on the looper of the thread that built
        // the view, not on the timer thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (activityLists != null) {
                    if(activityLists.size() == 0){
                        return;
                    }else if (vpAdvert != null) {
                        //广告总数
                        if (vpAdvert.getCurrentItem() >= (activityLists.size() - 1)) {
                            vpAdvert.setCurrentItem(0);
                        } else {
                            int index = vpAdvert.getCurrentItem() + 1;
                            index = index > activityLists.size()?activityLists.size() - 1:index;
                            vpAdvert.setCurrentItem(index);
                            return;
                        }
                    }
                }
            }
        };
    }

    /**
     * Cancelling stops further ticks, and clearing the queue drops any tick already posted.
     * Nulling both makes repeat calls do nothing. The timer is stopped nowhere else.
     */
    public void stopTimer(){
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    private void initview() {
        // With no entries the pager gets no adapter, and every tick then returns early because
        // activityLists is empty.
        if (activityList == null || activityList.size() == 0){
            return;
        }
        //排除“无锁不能”活动
        for(ActivityList list:activityList){
            activityLists.add(list);
            if("无锁不能".equals(list.getActivityName())){
                activityLists.remove(list);
            }
        }

        // One page view is inflated per kept entry up front, and the adapter reuses these by
        // position.
        for (int i = 0; i < activityLists.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_notice_image_view, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            viewList.add(view);
        }

        //设置viewpager的适配器
        vpAdvert.setAdapter(new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getCount() {
                return activityLists.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                // The pre-made view must leave the container here. instantiateItem adds the same
                // instance again later, and a view that still has a parent cannot be added.
                container.removeView(viewList.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The click listener, the image load and the tag are set each time a page is
                // instantiated. The tag carries the entry that onClick reads back.
                View view = viewList.get(position);
                container.addView(view);
                ImageView iv = (ImageView) view.findViewById(R.id.iv_notice);
                view.setOnClickListener(AdvertView.this);
                ImgLoader.load(context, activityLists.get(position).getImageUrl(), iv);
                view.setTag(activityLists.get(position));
                return view;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Nothing happens if the tag is missing or its target URL is null or empty. Otherwise the
        // URL, the entry's name as title and a phone flag of true go to WebViewActivity.
        ActivityList list = (ActivityList) v.getTag();
        if (list != null) {
            String url = list.getTargetUrl();
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(context,WebViewActivity.class);
                intent.putExtra("url",url);
                intent.putExtra("title",list.getActivityName());
                intent.putExtra("phone",true);
                context.startActivity(intent);
            }
        }
    }
}
