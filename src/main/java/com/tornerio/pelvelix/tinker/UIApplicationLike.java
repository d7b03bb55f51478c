/*
 * Acts as the Tinker application delegate: when the base context attaches it installs MultiDex and
 * then Tinker, and onCreate sets up crash handling, dependency injection, saved login and present
 * data, and Umeng push handling. Push data reaches the app by two paths. Custom messages with
 * msgType 1001 go through handleCustomMsg and patchHandler into handlePatch, which either cleans
 * the patch or starts PatchService to download a newer one. Notification extras go to onResult,
 * which maps a "type" value to an intent pair with MainActivity first. Several onResult branches
 * need LoginResultHolder, which onCreate fills from preferences.
 */
package com.tornerio.pelvelix.tinker;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.tornerio.pelvelix.activities.MainActivity;
import com.tornerio.pelvelix.activities.OrderActivity;
import com.tornerio.pelvelix.activities.OrderDetailActivity;
import com.tornerio.pelvelix.activities.TicketWebViewActivity;
import com.tornerio.pelvelix.activities.WebViewActivity;
import com.tornerio.pelvelix.dependence.components.ApplicationComponent;
import com.tornerio.pelvelix.dependence.components.DaggerApplicationComponent;
import com.tornerio.pelvelix.dependence.modules.ApplicationModule;
import com.tornerio.pelvelix.service.PatchService;
import com.tornerio.pelvelix.tinkerUtils.MyLogImp;
import com.tornerio.pelvelix.tinkerUtils.SampleApplicationContext;
import com.tornerio.pelvelix.tinkerUtils.TinkerManager;
import com.tornerio.pelvelix.util.GlobalException;
import com.tornerio.pelvelix.util.PushResult;
import com.tornerio.pelvelix.base.Utils.SPHelper;
import com.pelvelix.baselib.util.RxBus;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.PresentHolder;
import com.pelvelix.common.AppConstants;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.entity.AppPatch;
import com.pelvelix.entity.CarGoods;
import com.pelvelix.entity.LoginResult;
import com.pelvelix.entity.Order;
import com.pelvelix.entity.RedBag;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.present.PresentRoot;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.karumi.dexter.Dexter;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.umeng.common.UmLog;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UIApplicationLike extends DefaultApplicationLike {

    private static final String TAG = UIApplicationLike.class.getName();
    /**
     * Set in onCreate, or built earlier by getComponent if something asks first; onCreate always
     * builds a new one and replaces any earlier instance.
     */
    private ApplicationComponent component;
    public static boolean SHOULD_KILL_APP = false;

    {
        // Instance initializer, so it runs on each construction before the constructor body and
        // registers the share platform keys with the static PlatformConfig.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // 微信 appid appsecret
        PlatformConfig.setSinaWeibo("YOUR_SINA_WEIBO_APP_KEY", "YOUR_SINA_WEIBO_APP_SECRET");
        // 新浪微博 appkey appsecret
    }


    public ApplicationComponent getComponent() {
        // Built where it is asked for when onCreate never ran (UIApplication runs the app).
        if (component == null) {
            // The module wraps the host Application from getApplication(), not this delegate, so
            // the graph works with the real Application object.
            component = DaggerApplicationComponent.builder().applicationModule(new ApplicationModule(getApplication())).build();
        }
        return component;
    }

    public UIApplicationLike(Application application, int tinkerFlags,
                             boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
                             long applicationStartMillisTime, Intent tinkerResultIntent) {
        // Passes every launch parameter unchanged to DefaultApplicationLike; after this the host
        // Application is reachable through getApplication().
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime,
                tinkerResultIntent);

    }

    /**
     * install multiDex before install tinker
     */
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        if (base != null) {
            MultiDex.install(base);
        }
        // Puts the Application and this delegate into static fields of SampleApplicationContext
        // and TinkerManager before Tinker is installed, so other code can reach them without
        // holding a reference.
        SampleApplicationContext.application = getApplication();
        SampleApplicationContext.context = getApplication();
        SampleApplicationContext.appLike = this;
        TinkerManager.setTinkerApplicationLike(this);

        TinkerManager.initFastCrashProtect();
        //should set before tinker is installed
        TinkerManager.setUpgradeRetryEnable(true);

        //optional set logIml, or you can use default debug log
        TinkerInstaller.setLogIml(new MyLogImp());

        //installTinker after load multiDex
        TinkerManager.installTinker(this);
    }

    /**
     * 注册Activity生命周期回调
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        // The delegate is not itself an Application, so callers register lifecycle callbacks here
        // and the call is passed on to the real Application.
        getApplication().registerActivityLifecycleCallbacks(callback);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.logInfo(TAG, "onCreate()");
        GlobalException.getInstance().init(getApplication().getApplicationContext());
        Dexter.initialize(getApplication());

        initPatchManager();

        // Runs after initPatchManager and before the push setup; the injection that follows works
        // on this delegate, not the Application.
        component = DaggerApplicationComponent.builder().applicationModule(new ApplicationModule(getApplication())).build();
        component.injectApplication(this);

        // The push agent is set up and both handlers are attached before register is called
        // further down.
        PushAgent mPushAgent = PushAgent.getInstance(getApplication());
        mPushAgent.setDebugMode(true);
        mPushAgent.setNotificationPlaySound(1);

        // The login result is saved as JSON under this key. If it is missing or empty, or parsing
        // throws, the stack trace is printed and LoginResultHolder keeps its current value, which
        // onResult checks before it opens pages that need a login.
        String loginResultJson = SPHelper.getData(getApplication(), "LOGIN_INFO_ABC");
        if (!TextUtils.isEmpty(loginResultJson)) {
            try {
                LoginResult loginResult = JsonUtils.convertNode(JsonUtils.getMapper().readTree(loginResultJson), LoginResult.class);
                LoginResultHolder.loginResult = loginResult;
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // Same restore pattern for the present data: if the value is missing or unreadable,
        // PresentHolder is left unchanged.
        String present = SPHelper.getData(getApplication(), "PRESENT_ACTIVITY_DATA");
        if (!TextUtils.isEmpty(present)) {
            try {
                PresentRoot p = JsonUtils.convertNode(JsonUtils.getMapper().readTree(present), PresentRoot.class);
                PresentHolder.presentRoot = p;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // msg.custom holds the raw JSON body, which handleCustomMsg parses and dispatches
                // by msgType.
                String cm = msg.custom;
                LogUtils.logInfo(TAG, "customMSG:" + cm);
                handleCustomMsg(cm);


                // new Handler() binds to the looper of the current thread, so the click tracking
                // runs later on that looper, after handleCustomMsg has returned.
                new Handler().post(new Runnable() {

                    @Override
                    public void run() {
                        UTrack.getInstance(getApplication()).trackMsgClick(msg);
                    }
                });

            }

            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                // When a notification is built, any extras go to onResult with request code 9998,
                // so onResult posts the intents on RxBus and does not start them. Any exception is
                // printed and the default notification is still returned.
                try {
                    final Map<String, String> obj = uMessage.extra;
                    if (obj != null) {
                        PushResult pushResult = new PushResult();
                        pushResult.setObj(obj);
                        pushResult.setRequestCode(9998);
                        onResult(pushResult);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return super.getNotification(context, uMessage);
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {


            // On a notification click, extras go to onResult with request code 9999, so the
            // activities start at once. If there are no extras or an exception escapes, the app is
            // just opened with launchApp. onResult catches only IOException, so other exceptions,
            // such as a missing "type", end up in this catch.
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                try {
                    final Map<String, String> obj = msg.extra;
                    if (obj != null) {
                        PushResult pushResult = new PushResult();
                        pushResult.setObj(obj);
                        pushResult.setRequestCode(9999);
                        onResult(pushResult);
                    } else {
                        launchApp(context, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    launchApp(context, msg);
                }
            }
        });


        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                UmLog.i(TAG, "device token: " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });

    }


    private void initPatchManager() {
    }

    /**
     * @param msg json
     * @description 处理接收到的自定消息
     */
    private void handleCustomMsg(String msg) {
        try {
            // The message must be a JSON object with an integer msgType. If it is missing,
            // node.get returns null and the NullPointerException is caught and logged below. Only
            // 1001 is handled; any other type is ignored.
            JsonNode node = JsonUtils.getMapper().readTree(msg);
            int msgType = node.get("msgType").asInt();
            switch (msgType) {
                case 1001:
                    LogUtils.logInfo("PatchService", "patch receive !!");
                    patchHandler(node);
                    break;
            }

        } catch (Exception e) {
            LogUtils.logError(TAG, "handleCustomMsg failed: " + e);
            e.printStackTrace();
        }
    }

    /**
     * @param node
     * @description 处理补丁下载事件
     */
    private void patchHandler(JsonNode node) {
        // The whole message node, msgType included, is turned into an AppPatch, so the patch
        // fields sit at the top level of the push payload.
        AppPatch patch = JsonUtils.getMapper().convertValue(node, AppPatch.class);
        handlePatch(patch);
    }

    public void handlePatch(AppPatch patch) {
        // Any patchType other than 0 is treated as a patch to download, subject to the version
        // checks below.
        if (patch.getPatchType() == 0) {//0表示清除补丁文件
            //clean patch file
            TinkerInstaller.cleanPatch(getApplication());
        } else {
            // A patch is used only when its versionCode equals the installed versionCode; for
            // example, a patch built for 12 is silently ignored on a build with versionCode 13.
            int _versionCode = patch.getVersionCode();//补丁对应的客户端版本号
            PackageManager packageManager = getApplication().getPackageManager();
            PackageInfo packageInfo = null;
            try {
                // If the lookup throws NameNotFoundException, packageInfo stays null and the patch
                // is dropped without a log.
                packageInfo = packageManager.getPackageInfo(
                        getApplication().getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {

            }
            if (packageInfo != null) {
                int versionCode = packageInfo.versionCode;
                String versionName = packageInfo.versionName;
                if (versionCode == _versionCode) {
                    LogUtils.logInfo("PatchService", "patch version match !! version=" + versionCode);
                    // The last patch version is stored as a string. When it is absent it counts as
                    // 0, so the first patch with patchVersion 1 or higher goes ahead. A
                    // non-numeric value makes parseInt throw, which handleCustomMsg catches.
                    String version = SPHelper.getData(getApplication(), "PATCH_CURRENT_VERSION");
                    int preVersion = 0;
                    if (!TextUtils.isEmpty(version)) {
                        preVersion = Integer.parseInt(version);
                    }

                    LogUtils.logInfo("PatchService", "current Patch Version:" + version);
                    LogUtils.logInfo("PatchService", "received patch version:" + patch.getPatchVersion());
                    // Example: with "3" stored, a received version 3 returns here and version 4
                    // goes on. This method never writes PATCH_CURRENT_VERSION itself.
                    if (preVersion >= patch.getPatchVersion()) {// 如果当前Patch 版本>=收到的patch版本
                        LogUtils.logError("PatchService", "current Patch Version >= received patch version Patch will not proceed !");
                        return;
                    }

                    String fileUrl = patch.getPatchUrl();
                    // With no download URL nothing is started, even after the versions matched.
                    if (!TextUtils.isEmpty(fileUrl)) {
                        Intent it = new Intent(getApplication(), PatchService.class);
                        it.putExtra("appPatch", patch);
                        // Example: versionName "2.1" and patchVersion 4 give the file name
                        // "2.1-4.apk", saved under the app's internal files directory in
                        // "patches".
                        it.putExtra("fileName", versionName + "-" + patch.getPatchVersion() + ".apk");
                        it.putExtra("filePath", getApplication().getFilesDir() + "/patches");
                        it.putExtra("fileUrl", fileUrl);
                        it.putExtra("md5", patch.getPatchMd5());
                        LogUtils.logInfo("PatchService", "patch download start !!");
                        // The download itself is done by PatchService, which receives the patch,
                        // target file, URL and MD5 as extras.
                        getApplication().startService(it);
                    }
                }
            }
        }


    }


    /**
     * 推送处理
     */
    public void onResult(PushResult pushResult) {
        try {
            // The "type" extra picks the branch, and unknown types do nothing. If "type" is
            // missing, toString throws a NullPointerException, which this method does not catch,
            // so it reaches the caller.
            Map<String, String> obj = (Map<String, String>) pushResult.getObj();
            String customer = obj.get("type");
            // Shared by all branches, but only filled and posted on the RxBus path, where request
            // code 9998 was passed.
            Result r = new Result();
            switch (customer.toString()) {
                case "10001": //内容分享/活动推广页面
                    //获取参数
                    String data1 = obj.get("data").toString();
                    // The "data" extra is itself a JSON string, so it is parsed a second time to
                    // read activityURL.
                    JsonNode node = JsonUtils.getMapper().readTree(data1);
                    String url = node.get("activityURL").asText();
                    //放入栈, 使返回首页
                    Intent main = new Intent(getApplication(), MainActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the intents start from the
                    // Application context, not from an Activity. The array puts MainActivity under
                    // the target page in the back stack.
                    main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    //构造携带参数页面
                    Intent intent = new Intent(getApplication(), WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "活动");
                    //组装参数
                    Intent[] intents1 = new Intent[]{main, intent};
                    // Request code 9999 starts the stack at once. Any other code posts the intent
                    // array with code 130, so an RxBus subscriber can start it later.
                    if (pushResult.getRequestCode() == 9999) {
                        getApplication().startActivities(intents1);
                    } else {
                        r.setObj(intents1);
                        r.setRequestCode(130);
                        RxBus.getInstance().post(r);
                    }
                    break;
                case "10002": //月票页面
                    //放入栈, 使返回首页
                    Intent main2 = new Intent(getApplication(), MainActivity.class);
                    main2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Without a restored login this returns before anything is started or posted,
                    // and the MainActivity intent built above is dropped. The same check guards
                    // types 10003, 10006 and 10008.
                    if (LoginResultHolder.loginResult == null) {
                        return;
                    }
                    Intent ticketIntent = new Intent(getApplication(), TicketWebViewActivity.class);
                    intents1 = new Intent[]{main2, ticketIntent};
                    if (pushResult.getRequestCode() == 9999) {
                        getApplication().startActivities(intents1);
                    } else {
                        r.setObj(intents1);
                        r.setRequestCode(131);
                        RxBus.getInstance().post(r);
                    }
                    break;
                case "10003": //超值快餐页面，传递goods对象
                    //获取参数
                    Intent main3 = new Intent(getApplication(), MainActivity.class);
                    main3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (LoginResultHolder.loginResult == null) {
                        return;
                    }
                    Intent order = new Intent(getApplication(), OrderActivity.class);
                    String food = obj.get("data").toString();
                    JsonNode jsonData = JsonUtils.getMapper().readTree(food);

                    //数据准备
                    JsonNode array = jsonData.get("result");
                    ArrayList<CarGoods> list = new ArrayList<>();
                    // When FreeService is 1, only the first entry of "result" is used, with
                    // quantity fixed at 1 and its "available" flag set. Otherwise every entry is
                    // taken with its own "nums"; for example, two entries with nums 2 and 1 become
                    // two CarGoods with totals 2 and 1.
                    if (jsonData.get("FreeService").asInt() == 1) {// 是否免费配送
                        CarGoods carGoods = new CarGoods();
                        JsonNode entry = array.get(0);
                        carGoods.setItemId(entry.get("itemId").asText() + "");
                        carGoods.setItemName(entry.get("itemName").asText());
                        carGoods.setAppPrice(entry.get("appPrice").floatValue());
                        carGoods.setImageUrl(entry.get("imageUrl").asText());
                        carGoods.setAvailable(entry.get("available").asInt());
                        carGoods.setTotal(1);
                        list.add(carGoods);
                    } else {
                        for (int i = 0; i < array.size(); i++) {
                            JsonNode entry = array.get(i);
                            CarGoods carGoods = new CarGoods();
                            carGoods.setTotal(entry.get("nums").asInt());
                            carGoods.setItemId(entry.get("itemId").asText() + "");
                            carGoods.setItemName(entry.get("itemName").asText());
                            carGoods.setAppPrice(entry.get("appPrice").floatValue());
                            carGoods.setImageUrl(entry.get("imageUrl").asText());
                            list.add(carGoods);
                        }
                    }
                    Bundle bundle = new Bundle();
                    // The ArrayList is serializable, so it travels inside a Bundle stored under
                    // the extra "bundle", not as a direct extra.
                    bundle.putSerializable("list", list);
                    order.putExtra("bundle", bundle);

                    intents1 = new Intent[]{main3, order};
                    if (pushResult.getRequestCode() == 9999) {
                        getApplication().startActivities(intents1);
                    } else {
                        r.setObj(intents1);
                        r.setRequestCode(132);
                        RxBus.getInstance().post(r);
                    }
                    break;
                case "10004": //圈子页面，传递url, arg, title
                    String data4 = obj.get("data").toString();
                    JsonNode jdata4 = JsonUtils.getMapper().readTree(data4);
                    // categoryId is passed as "arg" together with the fixed category URL, and
                    // categoryName becomes the page title.
                    String arg = jdata4.get("categoryId").asText();
                    String title = jdata4.get("categoryName").asText();

                    //放入栈, 使返回首页
                    Intent main4 = new Intent(getApplication(), MainActivity.class);
                    main4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    //构造携带参数页面
                    Intent intent4 = new Intent(getApplication(), WebViewActivity.class);
                    intent4.putExtra("url", AppConstants.CATEGORY_URL);
                    intent4.putExtra("arg", arg);
                    intent4.putExtra("title", title);
                    //组装参数
                    Intent[] intents4 = new Intent[]{main4, intent4};
                    if (pushResult.getRequestCode() == 9999) {
                        getApplication().startActivities(intents4);
                    } else {
                        r.setObj(intents4);
                        r.setRequestCode(133);
                        RxBus.getInstance().post(r);
                    }
                    break;
                case "10006": //订单详情页面，传递orderId
                    Intent main6 = new Intent(getApplication(), MainActivity.class);
                    main6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (LoginResultHolder.loginResult == null) {
                        return;
                    }
                    Intent orderDetail = new Intent(getApplication(), OrderDetailActivity.class);
                    // Only orderId is set on a new Order; the detail page gets the rest through
                    // the order-detail URL passed with it.
                    Order order1 = new Order();
                    String orderDetailData = obj.get("data").toString();
                    order1.setOrderId(JsonUtils.getMapper().readTree(orderDetailData).get("orderId").asText());
                    orderDetail.putExtra("order", order1);
                    orderDetail.putExtra("url", AppConstants.ORDER_DETAIL_URL);
                    orderDetail.putExtra("title", "订单详情");

                    intents1 = new Intent[]{main6, orderDetail};
                    if (pushResult.getRequestCode() == 9999) {
                        getApplication().startActivities(intents1);
                    } else {
                        r.setObj(intents1);
                        r.setRequestCode(134);
                        RxBus.getInstance().post(r);
                    }
                    break;
                case "10007": //版本升级，传递url
                    // Reuses the main6 variable from the previous case. Unlike 10006, this branch
                    // does not check for a login.
                    main6 = new Intent(getApplication(), MainActivity.class);
                    main6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    String url7 = obj.get("data").toString();
                    url7 = JsonUtils.getMapper().readTree(url7).get("versionUrl").asText();
                    // An implicit VIEW intent on versionUrl, so the system picks which app opens
                    // the link; it is still started behind MainActivity in the same array.
                    Intent intent7 = new Intent();
                    intent7.setAction("android.intent.action.VIEW");
                    Uri content_url7 = Uri.parse(url7);
                    intent7.setData(content_url7);

                    intents1 = new Intent[]{main6, intent7};
                    if (pushResult.getRequestCode() == 9999) {
                        getApplication().startActivities(intents1);
                    } else {
                        r.setObj(intents1);
                        r.setRequestCode(261);
                        RxBus.getInstance().post(r);
                    }
                    break;
                case "10008":
                    Intent main8 = new Intent(getApplication(), MainActivity.class);
                    main8.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (LoginResultHolder.loginResult == null) {
                        return;
                    }
                    // Both intents target MainActivity; the second one carries the red bag list
                    // under "data".
                    Intent order8 = new Intent(getApplication(), MainActivity.class);
                    String orderDetailData8_1 = obj.get("data").toString();
                    // "litter" is a text field that holds more JSON, so it is parsed again, and
                    // its "red" array is read into a List<RedBag> through a token parser.
                    String red = JsonUtils.getMapper().readTree(orderDetailData8_1).get("litter").textValue();

                    List<RedBag> data8_2 = JsonUtils.readValue(JsonUtils.getMapper().readTree(red).get("red").traverse(), new TypeReference<List<RedBag>>() {
                    });
                    intents1 = new Intent[]{main8, order8};
                    order8.putExtra("data", (Serializable) data8_2);
                    if (pushResult.getRequestCode() == 9999) {
                        getApplication().startActivities(intents1);
                    } else {
                        // Unlike the other branches, the RxBus path posts the RedBag list itself,
                        // with code 262, and not the intent array.
                        r.setRequestCode(262);
                        r.setObj(data8_2);
                        RxBus.getInstance().post(r);
                    }

                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


}
