package zzmsg;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvelix.utils.ApiConfig;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.entity.LoginResult;
import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.MessageActivity;
import com.tornerio.pelvelix.activities.RedBagActivity;
import com.tornerio.pelvelix.base.Utils.SPHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import server.ShopServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ZzShadowMob.class)
public class ZzMsgProbeTest {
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
        SPHelper.saveData(app, "CURRENT_STORE_INFO", "{\"storeId\":\"S001\",\"name\":\"南山\"}");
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

    @Test public void messages() throws Exception {
        login();
        ActivityController<MessageActivity> c = Robolectric.buildActivity(MessageActivity.class).setup();
        MessageActivity a = c.get();
        waitFor(() -> ((View) a.findViewById(R.id.tv_edit)).getVisibility() == View.VISIBLE);
        dump(a.getWindow().getDecorView(), "");
        System.out.println(server.calls());
    }

    @Test public void redbags() throws Exception {
        login();
        ActivityController<RedBagActivity> c = Robolectric.buildActivity(RedBagActivity.class).setup();
        RedBagActivity a = c.get();
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.rcv)).getAdapter().getItemCount() > 0);
        dump(a.getWindow().getDecorView(), "");
    }

    @Test public void messageFlows() throws Exception {
        login();
        ActivityController<MessageActivity> c = Robolectric.buildActivity(MessageActivity.class).setup();
        MessageActivity a = c.get();
        waitFor(() -> ((View) a.findViewById(R.id.tv_edit)).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.view.ViewPager vp = a.findViewById(R.id.vp_msg);
        View page = vp.getChildAt(0);
        System.out.println("pages " + vp.getChildCount() + " rl_edit " + page.findViewById(R.id.rl_edit).getVisibility());
        ((android.widget.CheckBox) page.findViewById(R.id.cb_all_msg)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.tv_read).performClick();
        int n = server.calls().size();
        waitFor(() -> server.calls().size() > n + 1);
        System.out.println(server.calls());
        System.out.println(get("/app/cust/getmessage.do?type=&token=" + LoginResultHolder.loginResult.getToken()));
        // swipe menu delete on first row
        vp = a.findViewById(R.id.vp_msg);
        page = vp.getChildAt(0);
        RecyclerView rv = page.findViewById(R.id.rcy_msg);
        ViewGroup row = (ViewGroup) rv.getChildAt(0);
        ((ViewGroup) row.getChildAt(1)).getChildAt(1).performClick();
        int m = server.calls().size();
        waitFor(() -> server.calls().size() > m + 1);
        System.out.println(server.calls());
        System.out.println(get("/app/cust/getmessage.do?type=&token=" + LoginResultHolder.loginResult.getToken()));
        a.findViewById(R.id.rb_ativity_msg).performClick();
        int k = server.calls().size();
        waitFor(() -> server.calls().size() > k);
        shadowOf(Looper.getMainLooper()).idle();
        dump(a.findViewById(R.id.vp_msg), "");
    }
}
