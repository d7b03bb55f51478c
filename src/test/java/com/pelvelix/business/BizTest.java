/*
 * Runs the Biz classes against the ShopServer from AppHarness: @Before swaps the static
 * ApiConfig.pelvelixApiUrl for the server's URL and @After puts the saved value back, and both
 * clear LoginResultHolder.loginResult so no token carries over between tests. answer() turns the
 * callback style of the Biz calls into a blocking call that returns the single Result. Tests then
 * check the request code, the server's code and message, the parsed object's type and the params
 * echoed back on the Result.
 */
package com.pelvelix.business;

import android.app.Application;

import com.pelvelix.callback.ResultCallback;
import com.pelvelix.entity.AreaWithCity;
import com.pelvelix.entity.LoginResult;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.VersionInfo;
import com.pelvelix.utils.ApiConfig;
import com.pelvelix.utils.LoginResultHolder;
import com.tornerio.pelvelix.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The older screens' Biz classes against the shop server stand-in: each call reaches its path and
 * the answer comes back parsed by request code (ResultParser), with the params that were sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BizTest {

    private ShopServer server;
    private String apiUrl;

    @Before
    public void pointAtServer() {
        server = AppHarness.server();
        // The URL is static, so without saving and restoring it later test classes in this JVM
        // would still call this server.
        apiUrl = ApiConfig.pelvelixApiUrl;
        ApiConfig.pelvelixApiUrl = server.apiUrl();
        // Each test starts logged out; tests that need a token call login() themselves.
        LoginResultHolder.loginResult = null;
    }

    @After
    public void restore() {
        ApiConfig.pelvelixApiUrl = apiUrl;
        LoginResultHolder.loginResult = null;
    }

    /**
     * One-method interface so each test passes its Biz call as a lambda that takes the callback.
     */
    interface Call {
        void send(ResultCallback callback);
    }

    /** Sends and waits for the one answer (the HTTP client calls back on its own thread). */
    private static Result answer(Call call) throws InterruptedException {
        // An array because the anonymous callback can only capture effectively final locals;
        // countDown and await order the write to box[0] before the read after await.
        final Result[] box = new Result[1];
        final CountDownLatch latch = new CountDownLatch(1);
        call.send(new ResultCallback() {
            @Override
            public void onResult(Result result) {
                box[0] = result;
                latch.countDown();
            }
        });
        // await returns false on a timeout, which fails the test with "no answer" instead of
        // returning a null Result.
        assertTrue("no answer", latch.await(10, TimeUnit.SECONDS));
        return box[0];
    }

    /**
     * Takes alternating keys and values: params("pwd", "123456") gives {pwd=123456}, params() an
     * empty map; an odd count throws at kv[i + 1].
     */
    private static HashMap<String, String> params(String... kv) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    private static LoginResult login() throws InterruptedException {
        // Request code 1 is the one loginFillsTheAccount... shows being parsed as LoginResult, so
        // the cast holds for a successful login.
        Result r = answer(cb -> new UserBiz().login(1, params("pwd", "123456"), cb, "13800138000"));
        return (LoginResult) r.getObj();
    }

    @Test
    public void loginFillsTheAccountIntoThePathAndParsesCode1AsLoginResult() throws Exception {
        Result r = answer(cb -> new UserBiz().requestLogin(1, params("pwd", "123456"), cb, "13800138000"));
        assertEquals(1, r.getRequestCode());
        assertEquals(200, r.getCode());
        LoginResult login = (LoginResult) r.getObj();
        assertEquals("13800138000", login.getAccount());
        assertFalse(login.getToken().isEmpty());
        // The Result keeps the params that were sent, so pwd can be read back from it.
        assertEquals("123456", r.getParams().get("pwd"));
    }

    @Test
    public void aRefusedLoginKeepsTheServersCodeAndNoObject() throws Exception {
        // With a wrong password the server's 400 and message are kept and no object is parsed.
        Result r = answer(cb -> new UserBiz().login(1, params("pwd", "wrong"), cb, "13800138000"));
        assertEquals(400, r.getCode());
        assertEquals("密码错误", r.getMsg());
        assertNull(r.getObj());
    }

    @Test
    public void versionQueryIsParsedAsVersionInfo() throws Exception {
        Result r = answer(cb -> new SystemBiz().request(0x001d, params("storeType", "4"), cb));
        assertEquals(200, r.getCode());
        VersionInfo info = (VersionInfo) r.getObj();
        assertTrue(info.getVersions() > 0);
        assertFalse(info.getDownUrl().isEmpty());
    }

    @Test
    public void storeListWithoutParamsIsParsedAsAreasWithCities() throws Exception {
        // The params map may be null; the call still succeeds and parses a list whose elements are
        // AreaWithCity.
        Result r = answer(cb -> new OtherBiz().getStoreList(256, null, cb, this));
        assertEquals(200, r.getCode());
        List<?> areas = (List<?>) r.getObj();
        assertFalse(areas.isEmpty());
        assertTrue(areas.get(0) instanceof AreaWithCity);
    }

    @Test
    public void codesAbove0xff00ComeBackUnparsedWithTheirParams() throws Exception {
        LoginResultHolder.loginResult = login();
        // 65281 is 0xFF01, above 0xFF00, so the answer is expected back with no parsed object and
        // the raw body kept.
        Result r = answer(cb -> new CarBiz().addGoodsToCar(65281,
                params("itemId", "G1001", "total", "1", "itemName", "经典可乐"), cb));
        assertEquals(65281, r.getRequestCode());
        assertNull(r.getObj());
        // the adapters read the item name back from the params that were sent
        assertEquals("经典可乐", r.getParams().get("itemName"));
        // getResponse holds the raw JSON body, here checked for the server's 200.
        assertTrue(r.getResponse().contains("\"code\":200"));
    }

    @Test
    public void aCallWithoutTokenIsRefusedBy40008() throws Exception {
        // No login is set, so no token is sent and the server refuses with 40008.
        Result r = answer(cb -> new Business().getIntegral(258, params(), cb, this));
        assertEquals(40008, r.getCode());
    }

    @Test
    public void pointsAreParsedOnceLoggedIn() throws Exception {
        LoginResultHolder.loginResult = login();
        Result r = answer(cb -> new Business().getIntegral(258, params(), cb, this));
        assertEquals(200, r.getCode());
        // The exact class is checked by its name, after logging in so the same call now gets 200.
        assertEquals("com.pelvelix.entity.Integral", r.getObj().getClass().getName());
    }
}
