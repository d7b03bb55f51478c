/*
 * Builds a ViewPager with one page per notice plus a dot indicator, and advances it on a timer.
 * The Timer thread only posts an empty message to a Handler, which moves the pager on the view's
 * own thread and wraps to the first page after the last. Both lists are filled at construction and
 * not changed afterwards, so the adapter count stays fixed. Each page carries its notice as its
 * tag, which the click handler reads to open the link.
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

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.WebViewActivity;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.entity.firstPage.NoticeList;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页公告栏：公告图片轮播，底部圆点指示当前页，点击打开公告链接。
 * startSwitch() starts switching every 3000 ms (calling it again restarts the timer); callers must
 * call stopTimer() when the view goes away.
 */
public class NoticeView extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private static final long SWITCH_PERIOD = 3000;

    ViewPager vpNotice;
    NoticeRadioGroup rgNotice;

    private Context context;
    private Timer timer;
    private Handler handler;
    /**
     * Holds one page view per notice at the same index as noticeList; the adapter hands these out
     * instead of inflating pages per position.
     */
    private List<View> viewList = new ArrayList<>();
    private List<NoticeList> noticeList = new ArrayList<>();

    public NoticeView(Context context, List<NoticeList> list) {
        super(context);
        this.context = context;
        // The list is copied, so later changes to the caller's list do not reach the pager.
        if (list != null) {
            noticeList.addAll(list);
        }
        View.inflate(context, R.layout.view_notice, this);
        vpNotice = (ViewPager) findViewById(R.id.vp_notice);
        rgNotice = (NoticeRadioGroup) findViewById(R.id.rg_notice);
        initHandler();
        initView();
    }

    private void initHandler() {
        // Runs on the thread that built the view; the timer only posts message 0 here.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (noticeList.size() > 1) {
                    int next = vpNotice.getCurrentItem() + 1;
                    // For example, with 3 notices and page 2 showing, next is 3, which is not
                    // below the count, so the pager returns to page 0.
                    vpNotice.setCurrentItem(next >= noticeList.size() ? 0 : next);
                }
            }
        };
    }

    private void initView() {
        for (int i = 0; i < noticeList.size(); i++) {
            // The layout is inflated without a parent, so the root's layout params are dropped and
            // replaced on the next line with full-size ones.
            View view = LayoutInflater.from(context).inflate(R.layout.item_notice_image_view, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            viewList.add(view);
        }
        // 一条公告不显示指示点
        if (noticeList.size() > 1) {
            rgNotice.setNoticeCount(noticeList.size());
        } else {
            rgNotice.setVisibility(GONE);
        }
        vpNotice.setAdapter(new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getCount() {
                return noticeList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The stored view is removed rather than object; both are the same view because
                // instantiateItem returns it.
                container.removeView(viewList.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = viewList.get(position);
                container.addView(view);
                ImageView iv = (ImageView) view.findViewById(R.id.iv_notice);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                ImgLoader.load(context, noticeList.get(position).getImageUrl(), iv);
                view.setTag(noticeList.get(position));
                view.setOnClickListener(NoticeView.this);
                return view;
            }
        });
        vpNotice.addOnPageChangeListener(this);
    }

    /**
     * 开始轮播。已在轮播时重新计时，所以多次调用只有一个计时器。
     */
    public void startSwitch() {
        cancelTimer();
        // With zero or one notice no timer starts; cancelTimer above has already stopped any
        // earlier timer.
        if (noticeList.size() <= 1) {
            return;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer runs on its own thread, so this task touches no views and only posts to
                // the handler.
                handler.sendEmptyMessage(0);
            }
        }, SWITCH_PERIOD, SWITCH_PERIOD);
    }

    /**
     * 停止轮播，并丢弃还没处理的切换消息
     */
    public void stopTimer() {
        cancelTimer();
        // A message posted just before the cancel would still move the pager; clearing the queue
        // prevents that.
        handler.removeCallbacksAndMessages(null);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Same extras as the advert banners: "url", "title" and "phone" = true.
        NoticeList notice = (NoticeList) v.getTag();
        if (notice != null && !TextUtils.isEmpty(notice.getTargetUrl())) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", notice.getTargetUrl());
            intent.putExtra("title", notice.getTitle());
            intent.putExtra("phone", true);
            context.startActivity(intent);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // setCurrentItem also reports the selected page, so the dots follow both swipes and timer
        // switches.
        rgNotice.setCheckById(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
