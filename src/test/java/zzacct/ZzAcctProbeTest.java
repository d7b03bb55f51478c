package zzacct;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvelix.entity.LoginResult;
import com.pelvelix.utils.ApiConfig;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.LoginResultHolder;
import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.ChangeUserNameActivity;
import com.tornerio.pelvelix.activities.FeedbackActivity;
import com.tornerio.pelvelix.activities.UserInfoActivity;
import com.tornerio.pelvelix.base.Utils.SPHelper;
import com.yalantis.ucrop.UCrop;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import server.ShopServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ZzAcctShadowMob.class)
public class ZzAcctProbeTest {
    static ShopServer server;

    @BeforeClass public static void start() throws Exception { server = new ShopServer(0).start(); }
    @AfterClass public static void stop() { server.stop(); }

    static String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
        try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), "UTF-8"); }
    }

    void login() throws Exception {
        ApiConfig.pelvelixApiUrl = server.apiUrl();
        String body = get("/app/cust/open/13800138000/login.do?pwd=e10adc3949ba59abbe56e057f20f883e");
        String res = JsonUtils.getObjectMapper().readTree(body).get("result").toString();
        Application app = RuntimeEnvironment.getApplication();
        SPHelper.saveData(app, "LOGIN_INFO_ABC", res);
        LoginResultHolder.loginResult = JsonUtils.treeToValue(JsonUtils.getObjectMapper().readTree(res), LoginResult.class);
    }

    static void waitFor(BooleanSupplier c) throws Exception {
        for (int i = 0; i < 200 && !c.getAsBoolean(); i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void dump(View v, String ind) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test public void userInfo() throws Exception {
        login();
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        dump(a.getWindow().getDecorView(), "");
        a.findViewById(R.id.rl_header).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        d.findViewById(R.id.tv_choose_photo).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        System.out.println("pick " + pick);
        shadowOf(a).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        System.out.println("crop " + crop + " " + crop.getExtras());
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (FileOutputStream o = new FileOutputStream(new File(out.getPath()))) { o.write(new byte[]{1, 2, 3, 4}); }
        shadowOf(a).receiveResult(crop, android.app.Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        waitFor(() -> server.state().user("13800138000") != null && SPHelper.getData(a, "LOGIN_INFO_ABC").contains("/upload/"));
        System.out.println(SPHelper.getData(a, "LOGIN_INFO_ABC"));
        System.out.println(server.calls());
        a.findViewById(R.id.rl_nick_name).performClick();
        Intent n = shadowOf(a).getNextStartedActivity();
        ChangeUserNameActivity c = Robolectric.buildActivity(ChangeUserNameActivity.class, n).setup().get();
        ((TextView) c.findViewById(R.id.clear_edit_text)).setText("新名字");
        shadowOf(Looper.getMainLooper()).idle();
        c.findViewById(R.id.btn_ok).performClick();
        Dialog y = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        dump(y.getWindow().getDecorView(), "Y ");
        y.findViewById(R.id.btn_dialog_ok).performClick();
        waitFor(c::isFinishing);
        System.out.println(SPHelper.getData(a, "LOGIN_INFO_ABC"));
    }

    @Test public void agreement() throws Exception {
        com.tornerio.pelvelix.activities.AgreementActivity a = Robolectric.buildActivity(com.tornerio.pelvelix.activities.AgreementActivity.class).setup().get();
        dump(a.getWindow().getDecorView(), "");
        android.webkit.WebView w = findWeb(a.getWindow().getDecorView());
        System.out.println("URL " + shadowOf(w).getLastLoadedUrl());
    }

    static android.webkit.WebView findWeb(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { android.webkit.WebView w = findWeb(((ViewGroup) v).getChildAt(i)); if (w != null) return w; }
        return null;
    }

    @Test public void feedback() throws Exception {
        login();
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        dump(a.getWindow().getDecorView(), "");
        ((TextView) a.findViewById(R.id.et_feedback_content)).setText("很好用");
        a.findViewById(R.id.btn_ok).performClick();
        waitFor(a::isFinishing);
        System.out.println(server.calls());
    }
}
