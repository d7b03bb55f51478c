/*
 * Sets up process-wide services when the app starts and turns incoming push messages into screen
 * navigation. onCreate installs the crash handler and the permission library, restores the saved
 * login into LoginResultHolder, then registers two callbacks with the Umeng PushAgent. Both
 * callbacks wrap a message's extra map in a PushResult and pass it to onResult, with code 9998
 * while a notification is being built and 9999 when the user taps it. onResult switches on the
 * map's "type" value, parses the JSON string in "data", and starts the matching screen only for
 * taps; the one action taken on arrival is showing a red-envelope dialog over the resumed
 * activity.
 */
package com.tornerio.pelvelix.app;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.tornerio.pelvelix.activities.CategoryActivity;
import com.tornerio.pelvelix.activities.MainActivity;
import com.tornerio.pelvelix.activities.OrderActivity;
import com.tornerio.pelvelix.activities.OrderDetailActivity;
import com.tornerio.pelvelix.activities.OrderRedBagActivity;
import com.tornerio.pelvelix.activities.RedBagActivity;
import com.tornerio.pelvelix.activities.WebViewActivity;
import com.tornerio.pelvelix.base.Utils.SPHelper;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.dialog.RedEnvelopesDialog;
import com.tornerio.pelvelix.tinker.UIApplicationLike;
import com.tornerio.pelvelix.tinkerUtils.SampleApplicationContext;
import com.tornerio.pelvelix.util.GlobalException;
import com.tornerio.pelvelix.util.PushResult;
import com.pelvelix.entity.LoginResult;
import com.pelvelix.entity.RedBag;
import com.pelvelix.entity.firstPage.CategoryList;
import com.pelvelix.result.OrderViewItemResult;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.utils.ResumedActivityHolder;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.karumi.dexter.Dexter;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class UIApplication extends Application {

    public static boolean SHOULD_KILL_APP = false;

    private static final String TAG = "UIApplication";

    /**
     * Created in onCreate on the main thread; the no-arg Handler binds to that thread's looper, so
     * runnables posted from push callbacks run on the main thread.
     */
    private Handler handler;

    /**
     * Platform keys are set in the constructor, which runs before attachBaseContext and onCreate,
     * so they are in place before any screen uses the share SDK.
     */
    public UIApplication() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET","");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in the secondary dex files
        // can be loaded by anything that runs later.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler();
        LogUtils.logInfo(TAG, "onCreate()");
        // 初始化全局异常处理
        GlobalException.getInstance().init(getApplicationContext());
        // 初始化动态权限申请的框架。
        Dexter.initialize(this);
        // The older screens ask SampleApplicationContext.appLike for their Dagger component.
        SampleApplicationContext.appLike = new UIApplicationLike(this, 0, false, 0, 0, null);

        PushAgent pushAgent =  PushAgent.getInstance(this);
        pushAgent.setDebugMode(true);
        pushAgent.setNotificationPlaySound(1);
        // The login is stored as a JSON string under this key. When it is present, it is parsed
        // back into a LoginResult so the push cases that check LoginResultHolder.loginResult still
        // see the user after a restart. A parse failure is only printed and leaves the holder
        // unchanged.
        String jsonStr = SPHelper.getData(this,"LOGIN_INFO_ABC");
        if(!TextUtils.isEmpty(jsonStr)){
            try {
                JsonNode root = JsonUtils.getObjectMapper().readTree(jsonStr);
                LoginResultHolder.loginResult = JsonUtils.treeToValue(root,LoginResult.class);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 自定义消息的回调方法
             * */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                LogUtils.logInfo(TAG, "dealWithCustomMessage() customMSG:" + msg.custom);
                // The click statistic is posted through the main-thread handler instead of being
                // recorded directly inside the callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        //自定义消息的点击统计
                        UTrack.getInstance(UIApplication.this).trackMsgClick(msg);
                    }
                });
            }

            @Override
            public Notification getNotification(Context context, UMessage message) {
                try{
                    // Runs while the notification for a message is being built. A non-null extra
                    // map goes through onResult with code 9998, so only arrival-time work happens.
                    // Any exception is swallowed, and the default notification is still returned.
                    Map<String, String> cm = message.extra;
                    if(cm!=null){
                        PushResult result = new PushResult();
                        result.setObj(cm);
                        result.setRequestCode(9998);
                        onResult(result);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                return super.getNotification(context,message);
            }
        };
        pushAgent.setMessageHandler(messageHandler);

        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // On a tap, a message with extras goes to onResult with code 9999. A message
                // without extras, or one whose handling throws (for example a NullPointerException
                // from a missing key), falls back to launchApp.
                try{
                    Map<String, String> cm = msg.extra;
                    if(cm!=null){
                        PushResult result = new PushResult();
                        result.setObj(cm);
                        result.setRequestCode(9999);
                        onResult(result);
                    }else{
                        launchApp(context, msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    launchApp(context,msg);
                }
            }
        };
        //使用自定义的NotificationHandler，来结合友盟统计处理消息通知
        pushAgent.setNotificationClickHandler(notificationClickHandler);
        //注册推送服务
        pushAgent.register(new IUmengRegisterCallback() {

            // Both registration callbacks are empty, so the registration result is not kept
            // anywhere here.
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

    /**
     * Each "data" value is itself a JSON string and is parsed again with JsonUtils' ObjectMapper.
     * Only IOException is caught here; a missing key raises a NullPointerException that reaches
     * the calling push callback. An unknown type matches no case and does nothing. Example: type
     * "10004" with data {"categoryId":"7","categoryName":"Shoes"} and code 9999 starts
     * CategoryActivity with a CategoryList that carries id 7 and name Shoes.
     */
    public void onResult(PushResult result){
        try {
            Map<String,String> cm = (Map<String, String>) result.getObj();
            String type = cm.get("type").toString();
            switch (type){
                case "10001"://专题
                    String activityStr = cm.get("data").toString();
                    JsonNode activityUrlResult = JsonUtils.getObjectMapper().readTree(activityStr);
                    String activityUrl = activityUrlResult.get("activityURL").asText();
                    Intent intent = new Intent(this, WebViewActivity.class);
                    // NEW_TASK is required because the activity is started from the Application
                    // context rather than from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("url", activityUrl);
                    intent.putExtra("title", "活动");
                    // Every case builds its intent for both codes, but starts it only for 9999.
                    // For 9998 the parsed values are simply discarded.
                    if (result.getRequestCode()==9999) {//点击
                        startActivity(intent);
                    }
                    break;
                case "10002"://我的红包
                    // Cases guarded like this do nothing when no login has been restored or set.
                    if(LoginResultHolder.loginResult!=null){
                        Intent intent1 = new Intent(this, RedBagActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (result.getRequestCode()==9999) {//点击
                            startActivity(intent1);
                        }
                    }
                    break;
                case "10003"://免费领取
                    if(LoginResultHolder.loginResult!=null){
                        String goodCollectionStr= cm.get("data").toString();
                        JsonNode goodCollectionResult = JsonUtils.getObjectMapper().readTree(goodCollectionStr);
                        JsonNode data = goodCollectionResult.get("result");
                        boolean isSingle = false;
                        ArrayList<OrderViewItemResult> oHolder = new ArrayList<>();
                        // When FreeService is 1, only the first element of result is used, its
                        // quantity is forced to 1, and isSingle is passed to OrderActivity.
                        // Otherwise each element becomes an item with its own nums. Example:
                        // [{itemId:"a",nums:2},{itemId:"b",nums:3}] with FreeService 0 gives two
                        // items, a×2 and b×3.
                        if(goodCollectionResult.get("FreeService").asInt()==1){
                            isSingle = true;
                            OrderViewItemResult oItemResult = new OrderViewItemResult();
                            oItemResult.setItemId(data.get(0).get("itemId").asText());
                            oItemResult.setTotal(1);
                            oHolder.add(oItemResult);
                        }else{
                            for (int i = 0; i < data.size(); i++) {
                                JsonNode cartObj = data.get(i);
                                OrderViewItemResult oItemResult = new OrderViewItemResult();
                                oItemResult.setTotal(cartObj.get("nums").asInt());
                                oItemResult.setItemId(cartObj.get("itemId").asText());
                                oHolder.add(oItemResult);
                            }
                        }
                        if (result.getRequestCode()==9999) {//点击
                            // Unlike the other cases, this one starts from the activity held by
                            // ResumedActivityHolder instead of the Application, because
                            // OrderActivity is started for a result.
                            OrderActivity.startActivityForResult(ResumedActivityHolder.getResumedActivity(),oHolder,isSingle,0);
                        }
                    }
                    break;
                case "10004"://商品分类
                    String productClassifyData = cm.get("data").toString();
                    JsonNode productClassifyResult = JsonUtils.getObjectMapper().readTree(productClassifyData);
                    String categoryId = productClassifyResult.get("categoryId").asText();
                    String categoryName = productClassifyResult.get("categoryName").asText();
                    Intent intent3 = new Intent(this, CategoryActivity.class);
                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CategoryList cList = new CategoryList();
                    cList.setCategoryId(categoryId);
                    cList.setCategoryName(categoryName);
                    intent3.putExtra("data", cList);
                    if (result.getRequestCode()==9999) {//点击
                        startActivity(intent3);
                    }
                    break;
                case "10006"://跳转到订单详情
                    Intent intent4 = new Intent(this, MainActivity.class);
                    intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if(LoginResultHolder.loginResult!=null){
                        Intent intent5 = new Intent(this, OrderDetailActivity.class);
                        String orderDetailStr = cm.get("data").toString();
                        JsonNode orderDetailResult = JsonUtils.getObjectMapper().readTree(orderDetailStr);
                        String orderId = orderDetailResult.get("orderId").asText();
                        intent5.putExtra("data", orderId);
                        // MainActivity sits beneath OrderDetailActivity in one back stack, so
                        // leaving the detail screen returns to the main screen. The NEW_TASK flag
                        // on the first intent is what lets startActivities run from the
                        // Application context.
                        Intent[] intents = new Intent[]{intent4,intent5};
                        if (result.getRequestCode()==9999) {//点击
                            startActivities(intents);
                        }
                    }
                    break;
                case "10007"://升级提醒
                    String versionUrlStr = cm.get("data").toString();
                    JsonNode versionUrlResult = JsonUtils.getObjectMapper().readTree(versionUrlStr);
                    String versionUrl = versionUrlResult.get("versionUrl").asText();
                    // Only values starting with "http" (https included) are opened; an empty or
                    // any other value is ignored.
                    if(!TextUtils.isEmpty(versionUrl)&&versionUrl.startsWith("http")){
                        Intent intent6 = new Intent(this, WebViewActivity.class);
                        intent6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent6.putExtra("url", versionUrl);
                        intent6.putExtra("title", "版本更新");
                        if (result.getRequestCode()==9999) {//点击
                            startActivity(intent6);
                        }
                    }
                    break;
                case "10008"://红包提醒
                    if(LoginResultHolder.loginResult!=null){
                        String redStr = cm.get("data").toString();
                        JsonNode redBagResult = JsonUtils.getObjectMapper().readTree(redStr);
                        // The "litter" field holds a further JSON string, so it is parsed a second
                        // time and its "red" array is read into a list of RedBag.
                        String red = redBagResult.get("litter").textValue();

                        JsonNode redResult = JsonUtils.getObjectMapper().readTree(red).get("red");
                        final ArrayList<RedBag> redBags = (ArrayList<RedBag>) JsonUtils.readValue(
                                redResult.traverse(), new TypeReference<ArrayList<RedBag>>() {
                                });

                        Intent intent7 = new Intent(this, RedBagActivity.class);
                        intent7.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (result.getRequestCode()==9999) {//点击
                            startActivity(intent7);
                        }else{
                            // On arrival (9998) the dialog appears only when some activity is
                            // resumed and it is neither of the two red-envelope screens. Creation
                            // is moved to that activity's UI thread, and the activity is cast to
                            // BaseActivity for the dialog.
                            boolean shouldShowDialog = (ResumedActivityHolder.getResumedActivity()!=null);
                            if (shouldShowDialog && (!(ResumedActivityHolder.getResumedActivity() instanceof RedBagActivity))
                                    &&(!(ResumedActivityHolder.getResumedActivity() instanceof OrderRedBagActivity))) {
                                ResumedActivityHolder.getResumedActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new RedEnvelopesDialog((BaseActivity) ResumedActivityHolder.getResumedActivity(), redBags).show();
                                    }
                                });
                            }
                        }
                    }
                    break;
                case "10009"://自定义URL
                    String curstomUrlStr = cm.get("data").toString();
                    JsonNode curstomUrlResult = JsonUtils.getObjectMapper().readTree(curstomUrlStr);
                    String curstomUrl = curstomUrlResult.get("customUrl").asText();
                    if(!TextUtils.isEmpty(curstomUrl)){
                        // This case starts the screen through the base context instead of this,
                        // and it sends no title extra.
                        Intent intent8 = new Intent(getBaseContext(), WebViewActivity.class);
                        intent8.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent8.putExtra("url", curstomUrl);
                        if (result.getRequestCode()==9999){//点击
                            getBaseContext().startActivity(intent8);
                        }
                    }
                    break;
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }
}
