/*
 * Sends requests through HttpRequests to the ShopServer from AppHarness, with ApiConfig pointed at
 * the server and a LoginResult holding token tok-1 installed before each test, both restored
 * after. Callbacks push each Result into a one-slot queue that await() polls, so requests are sent
 * and answered one at a time. The test checks the Result's code, request code and URL, then reads
 * from the server's record which params and token actually arrived and by which method.
 */
package com.pelvelix.business;

import android.app.Application;

import com.pelvelix.entity.LoginResult;
import com.pelvelix.entity.Result;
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
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A request built by HttpRequests reaches the server under the configured base with its params and the login token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRequestsTest {

    /**
     * Capacity 1: answers::add throws IllegalStateException if a second result arrives before
     * await() has taken the first.
     */
    private final BlockingQueue<Result> answers = new ArrayBlockingQueue<>(1);
    private ShopServer server;
    private String apiUrl;

    @Before
    public void pointAtServerAndLogIn() {
        server = AppHarness.server();
        apiUrl = ApiConfig.pelvelixApiUrl;
        ApiConfig.pelvelixApiUrl = server.apiUrl();
        LoginResult login = new LoginResult();
        // The token is set directly, so no login call to the server is needed.
        login.setToken("tok-1");
        LoginResultHolder.loginResult = login;
    }

    @After
    public void restore() {
        ApiConfig.pelvelixApiUrl = apiUrl;
        LoginResultHolder.loginResult = null;
    }

    private Result await() throws InterruptedException {
        // poll returns null after 20 s without an answer, which fails the test as "no answer".
        Result result = answers.poll(20, TimeUnit.SECONDS);
        assertTrue("no answer", result != null);
        return result;
    }

    @Test
    public void getAndPostCarryTheBaseTheParamsAndTheToken() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", "S001");
        // Request code 7 must come back unchanged on the Result; the URL must be the base, the
        // path, then a query string.
        HttpRequests.postFormWithCode(7, "/app/item/open/word.do", params, answers::add);
        Result get = await();
        assertEquals(200, get.getCode());
        assertEquals(7, get.getRequestCode());
        assertTrue(get.getUrl(), get.getUrl().startsWith(server.apiUrl() + "/app/item/open/word.do?"));
        Map<String, String> sent = server.lastParams("/app/item/open/word.do");
        assertEquals("S001", sent.get("storeId"));
        // The token comes from LoginResultHolder, since the caller's params hold none.
        assertEquals("tok-1", sent.get("token"));

        HashMap<String, Object> form = new HashMap<>();
        form.put("content", "hello");
        // An explicit token key with a null value: the server must receive no token at all, so the
        // caller's key overrides the injected one.
        form.put("token", null);
        HttpRequests.postJsonWithCode(8, "/app/feedback/add.do", form, answers::add);
        await();
        sent = server.lastParams("/app/feedback/add.do");
        assertEquals("hello", sent.get("content"));
        assertFalse("a token key the caller gives wins", sent.containsKey("token"));
        // The server's call log records method and path, showing this call went out as a POST.
        assertTrue(server.calls().contains("POST /app/feedback/add.do"));
    }
}
