/*
 * Builds two bottom-anchored popups over an activity: a plain list of titles, and a list of
 * delivery times in 15-minute steps. Both follow one path: inflate a layout and wire clicks to
 * store a choice into a Result that carries the request code. Each then dims the window to half
 * alpha, sizes the popup to the screen width and a fixed 255 run through DensityUtil.dip2px, and
 * shows it. The caller only gets the choice from the dismiss listener, which also restores the
 * window alpha, so every way of closing reports a Result. The static timer field is shared by all
 * time-picker popups.
 */
package com.tornerio.pelvelix.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.TimePickerAdapter;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.pelvelix.entity.Result;
import com.pelvelix.listener.ResultCallBack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

//order popupwindow show
public class OrderPopupWidow {

    /**
     * Last slot picked in any time picker; being static it outlives each popup, and a later picker
     * closed without a new pick reports it.
     */
    static String timer = "";

    //设置背景的透明度（当PopUpWindow出现的时候，后面屏幕变暗的效果）
    private static void backgroundAlpha(Activity activity, float bgAlpha) {
        // Alpha here applies to the whole activity window; both popups set 0.5 before showing, and
        // their dismiss listeners set it back to 1.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = bgAlpha;//控制透明度,范围在0-1之间
        activity.getWindow().setAttributes(layoutParams);
    }
    /**
     * 在调用对象中指定view的地方，显示PopupWindown
     * @param activity 调用对象
     * @param v 需要在它显示的位置附近显示PopupWindown
     * @param titles 内容数组
     * @param callBack 返回显示详情
     */
    @SuppressLint("InflateParams")
    @Singleton
    public static void show(final Activity activity, final View v, final String[] titles,final List<Object> objList, int requestCode,final ResultCallBack callBack) {
        // The Result starts with titles[0], so titles needs at least one entry, and closing by an
        // outside touch or back press without a choice reports that first title.
        final Result result = new Result();
        final PopupWindow popupWindow=new PopupWindow(activity);
        result.setRequestCode(requestCode);
        result.setObj(titles[0]);
        ListView listView=null;
        View view = activity.getLayoutInflater().inflate(R.layout.view_popup, null, false);
        List<Map<String,String>> list = new ArrayList<>();
        // Each title becomes a one-key map, so SimpleAdapter binds the "title" key into R.id.title
        // of every row.
        for (int i=0;i<titles.length;i++){
            Map<String,String> map = new HashMap<>();
            map.put("title",titles[i]);
            list.add(map);
        }
        SimpleAdapter adpter = new SimpleAdapter(activity,list,R.layout.view_popup_content,new String[]{"title"},new int[]{R.id.title});
        listView = (ListView) view.findViewById(R.id.listView);
        setAnim(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When objList has entries it is read at the same position as titles, so it must
                // be at least as long; otherwise the title string itself is returned.
                if (position<titles.length){
                    if (objList!=null&&objList.size()>0){
                        result.setObj(objList.get(position));
                    }else {
                        result.setObj(titles[position]);
                    }
                }else {
                    result.setObj("-1");
                }
                // Dismissing fires the dismiss listener, and the callback runs there, not here.
                popupWindow.dismiss();
            }
        });
        listView.setAdapter(adpter);
        //这个是PopupWindow的宽度
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        // The width comes from the default display metrics in pixels, so the popup spans the full
        // screen width.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
       int width=dm.widthPixels;
        // 这个是PopupWindow的高度
        int height = DensityUtil.dip2px(activity,255);
        // 这里还可以根据你的需要设置宽高
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        backgroundAlpha(activity,0.5f);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // 设置这个PopupWindow展示的view
        popupWindow.setContentView(view);

// 设置在什么位置显示
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // 相对于父控件的位置（例如正中央Gravity.CENTER，下方Gravity.BOTTOM等），可以设置偏移或无偏移
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // On every close this restores full window alpha and passes the Result to callBack, so
        // callBack must be non-null.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(activity,1f);
                callBack.onResult(result);
            }
        });


    }

    @SuppressLint("InflateParams")
    public static void timePicker(final Activity activity, final View v, int requestCode, final ResultCallBack callBack){
        // Unlike show, the Result starts with no object, and a null object is how the item
        // listener and onDismiss tell that nothing has been chosen.
        final Result result = new Result();
        final PopupWindow popupWindow=new PopupWindow(activity);
        result.setRequestCode(requestCode);
        View contentView = activity.getLayoutInflater().inflate(R.layout.item_time_picker1, null, false);
        // 初始化视图
       TextView tv_store_time = (TextView)contentView.findViewById(R.id.tv_store_time);
        RecyclerView rc_time = (RecyclerView)contentView.findViewById(R.id.rc_time);
        TextView btn_send_right_now = (TextView)contentView.findViewById(R.id.btn_send_right_now);
        ScrollView sv_order = (ScrollView)contentView.findViewById(R.id.sv_order);
        //设置立即送达的点击事件
        btn_send_right_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fixed 立即送达 text becomes the result, and since the object is then non-null,
                // onDismiss keeps it rather than falling back to timer.
                result.setObj("立即送达");
                popupWindow.dismiss();
            }
        });
        rc_time.setLayoutManager(new LinearLayoutManager(activity));
        // Slots start from the current time plus 15 minutes, and the minute is not rounded, so at
        // 13:07 the list begins 13:22, 13:37.
        Calendar calendar = Calendar.getInstance();
        ArrayList<String> data =new ArrayList<>();
        //每次往后推15分钟，直到凌晨2点
        while(data != null){
            // Each pass advances 15 minutes, then records the slot, and the loop stops right after
            // the first slot whose hour is 2. From 13:07 the last entry is 2:07, while at 2:10 the
            // list holds only 2:25.
            calendar.add(calendar.MINUTE,15);
            Integer integer=calendar.get(Calendar.MINUTE);
            String s=calendar.get(Calendar.HOUR_OF_DAY)+":";
            // Only the minute is zero-padded: hour 9 with minute 5 gives 9:05, and hours stay
            // unpadded.
            s=integer.toString().length()==1?s+"0"+calendar.get(Calendar.MINUTE):s+calendar.get(Calendar.MINUTE);
             data.add(s);
            if(calendar.get(Calendar.HOUR_OF_DAY) ==2){
                break;
            }
        }

        TimePickerAdapter timePickerAdapter=new TimePickerAdapter(activity,data);
        rc_time.setAdapter(timePickerAdapter);
        timePickerAdapter.setOnRecycleViewListener(new TimePickerAdapter.OnRecycleViewListener() {
            @Override
            public void onItemClickListener(String str) {
                // The result reaches the callback once, from onDismiss.
                timer=str;
                // timer takes every pick, but only a pick made while the object is still null goes
                // into the Result and closes the popup.
                if(result.getObj() == null){
                    result.setObj(timer);
                    //关闭菜单
                    popupWindow.dismiss();
                }

            }
        });

        sv_order.setFocusable(true);
        sv_order.setFocusableInTouchMode(true);
        sv_order.requestFocus();
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        backgroundAlpha(activity,0.5f);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width=displayMetrics.widthPixels;
        // 这个是PopupWindow的高度
        int height = DensityUtil.dip2px(activity,255);
        // 这里还可以根据你的需要设置宽高
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // 设置这个PopupWindow展示的contentView
        popupWindow.setContentView(contentView);
        // 设置在什么位置显示
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(activity,1f);
                // With no button press or item pick the object is still null, so the static timer
                // fills it: the slot from an earlier popup, or its initial value if nothing was
                // ever picked.
                if(result.getObj()==null){
                    result.setObj(timer);
                }
                callBack.onResult(result);
            }
        });

    }

    //根据最长的字段计算宽度
    private static int getWidth(Context con, String[] arr){
        // The longest string by character count wins, the first one on a tie. Its byte length in
        // the platform default charset, times 8, goes to DensityUtil.dip2px. For {"ab","xyz"} that
        // is 3 bytes, so 24, and an empty array passes 0.
        String item1="";
        for (int i=0;i<arr.length;i++){
            if (arr[i].length()>item1.length()){
                item1=arr[i];
            }
        }
        return DensityUtil.dip2px(con,item1.getBytes().length*8);
    }
    private static void setAnim(ListView listView){
        // With false, the fade and the rotation each keep their own interpolator. The
        // RotateAnimation is given no pivot, so rows swing in about their top-left corner.
        AnimationSet animationSet = new AnimationSet(false);
        // 透明度渐变。0% 到 100% 。
        Animation alphaAnim = new AlphaAnimation(0f, 1f);
        alphaAnim.setDuration(50);
        animationSet.addAnimation(alphaAnim);
        // 旋转，旋转角度是 -60度到 0度
        Animation rotateAnim = new RotateAnimation(-60f, 0f);
        rotateAnim.setDuration(50);
        animationSet.addAnimation(rotateAnim);

        // The delay is a fraction of the 50 ms duration, so with 1 each row starts as the one
        // before it ends, and row n begins at n × 50 ms.
        float delay = 1f; // 相对于动画时长的延迟比例
        LayoutAnimationController controller = new LayoutAnimationController(
                animationSet, delay);
        listView.setLayoutAnimation(controller);

    }

}
