/*
 * Lists the delivery times a user can pick today and shows the weekday in the header. The dialog
 * reports itself cancelable and returns Gravity.BOTTOM as its gravity. On setup, initViews gives
 * the list a vertical LinearLayoutManager and calls getStoreTime. getStoreTime reads the store's
 * open and close times, builds the time strings with getDeliveryTimeList and hands them to
 * TimerAdapter. Each row keeps its string as the view tag. A tap reads the tag back in
 * TimerHolder.onViewClicked, passes it to the optional OnRecycleViewListener and closes the
 * dialog.
 */
package com.tornerio.pelvelix.dialog;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 时间选择对话框
 */
public class TimerSelectDialog extends DialogHelper {
    TextView tvNowDay;
    RecyclerView rcyTimer;
    private TimerAdapter adapter;
    /**
     * Optional; when it is null, a tap only closes the dialog.
     */
    private OnRecycleViewListener onRecycleViewListener;

    public interface OnRecycleViewListener {
        /**
         * 位置监听
         *
         * @param time 纪录时间
         */
        void onItemClickListener(String time);
    }

    public void setOnRecycleViewListener(TimerSelectDialog.OnRecycleViewListener onRecycleViewListener) {
        this.onRecycleViewListener = onRecycleViewListener;
    }

    public TimerSelectDialog(BaseActivity activity) {
        super(activity);
        initDialog();
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_time_select;
    }


    @Override
    protected void initViews(View view) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        rcyTimer.setLayoutManager(layoutManager);
        // getStoreTime writes into tvNowDay and rcyTimer, so both must already be bound when
        // initViews runs.
        getStoreTime();

    }

    /**
     * 获取全天营业时间
     */
    private void getStoreTime() {
       // Both strings need at least two characters, because getDeliveryTimeList parses their first
       // two as the hour. A shorter value throws StringIndexOutOfBoundsException.
       String openTime = readFromSP("STORE_OPEN_TIME");
       String closeTime = readFromSP("STORE_CLOSE_TIME");
        final ArrayList<String> deliveryTimeList = getDeliveryTimeList(openTime,closeTime);
        adapter = new TimerAdapter(deliveryTimeList,getBaseActivity());
        rcyTimer.setAdapter(adapter);
    }

    class TimerAdapter extends RecyclerView.Adapter {

        private ArrayList<String> mDataList;
        private Activity mContext;

        public TimerAdapter(ArrayList<String> list, Activity context) {
            mDataList = list;
            mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new TimerHolder(LayoutInflater.from(mContext).inflate(R.layout.item_timer_select, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            TimerHolder vHolder = (TimerHolder) holder;
            String text = mDataList.get(i);
            vHolder.tvTimer.setText(text);
            // The tag keeps the row's text, so the click handler reads the value from the view
            // instead of tracking an adapter position.
            vHolder.tvTimer.setTag(text);
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }
    }

    /**
     * It is an inner class, not a static one, so it can reach the dialog's onRecycleViewListener
     * and cancel().
     */
    class TimerHolder extends RecyclerView.ViewHolder {
        TextView tvTimer;

        public TimerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Tapping the first row passes the label "立即配送" itself, not a clock time. The dialog
         * closes whether or not a listener is set.
         */
        public void onViewClicked() {
            String text = (String) tvTimer.getTag();
            if (onRecycleViewListener != null) {
                onRecycleViewListener.onItemClickListener(text);
            }
            cancel();
        }
    }

    /**
     * The first entry is always "立即配送". After that come 30-minute steps from now, from the open
     * hour on and within today, until the hour reaches the close hour. Example: now 14:10 with
     * close "22:00" gives 14:40, 15:10 … 21:40, and stops at 22:10.
     */
    private ArrayList<String> getDeliveryTimeList(String openTime, String closeTime) {

        Integer open, close;

        String timeString = "";
        ArrayList<String> deliveryTimeList = new ArrayList();
        deliveryTimeList.add("立即配送");
        Calendar c = Calendar.getInstance();
        // Calendar numbers the weekdays from SUNDAY = 1 to SATURDAY = 7. The chain maps each
        // number to the character shown after "周", so 1 becomes "天".
        String today = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(today)) {
            today = "天";
        } else if ("2".equals(today)) {
            today = "一";
        } else if ("3".equals(today)) {
            today = "二";
        } else if ("4".equals(today)) {
            today = "三";
        } else if ("5".equals(today)) {
            today = "四";
        } else if ("6".equals(today)) {
            today = "五";
        } else if ("7".equals(today)) {
            today = "六";
        }

        tvNowDay.setText("今天(周"+today+")");
        // Only the hour is kept. For "09:30", parseInt("09") gives 9, and the minutes are ignored,
        // for the close time as well.
        String openHour = openTime.substring(0,2);
        if (openHour.substring(0).equals("0") && !(openHour.substring(1)).equals("0")) {
            open = Integer.parseInt((openHour.substring(1)));
        } else if (openHour.substring(0).equals("0") && (openHour.substring(1)).equals("0")) {
            open = 0;
        } else
            open = Integer.parseInt((openHour));
        String closeHour = closeTime.substring(0, 2);
        if (closeHour.substring(0).equals("0")&& !(closeHour.substring(1)).equals("0")) {
            close = Integer.parseInt((closeHour.substring(1)));
        } else if (closeHour.substring(0).equals("0") && (closeHour.substring(1)).equals("0")) {
            close = 0;
        } else
            close = Integer.parseInt((closeHour));
        // 每隔30分钟生成一个时间点，到达打烊的小时为止
        int startDay = c.get(Calendar.DAY_OF_YEAR);
        // This condition never turns false by itself, so the loop ends only through the break
        // below. c starts at the current time and is moved forward in place.
        while (deliveryTimeList!= null) {
            c.add(Calendar.MINUTE, 30);
            int mhour = c.get(Calendar.HOUR_OF_DAY);
            // When close <= open, for example open "10:00" and close "02:00", the hour check is
            // skipped. Only the change of day then ends the list, at midnight.
            if ((close > open && mhour >= close) || c.get(Calendar.DAY_OF_YEAR) != startDay) {
                break;
            }
            // Early slots are skipped but still advance c. At 07:50 with open 9, the slots 08:20
            // and 08:50 are dropped, and 09:20 is the first one added.
            if (mhour < open) {
                continue;
            }
            String hournow = mhour + "";
            String minutenow = c.get(Calendar.MINUTE) + "";
            // Pads both parts to two digits, so hour 9 and minute 5 become "09:05".
            if(hournow.length()==1){
                hournow = "0" + hournow + ":";
            }else{
                hournow += ":";
            }
            if (minutenow.toString().length() == 1) {
                minutenow = "0"+ minutenow;
            }
            timeString = hournow+ minutenow;
            deliveryTimeList.add(timeString);

        }
        return deliveryTimeList;
    }

    @Override
    protected int getHeight() {
        return DensityUtil.dip2px(activity, 225);
    }

    @Override
    protected int getWidth() {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
        return -1;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }
}
