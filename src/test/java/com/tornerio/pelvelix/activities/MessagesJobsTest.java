/*
 * Each test starts from MainActivity logged in, under Robolectric, against the server replacement.
 * The tests reach the message, red bag, points, web page and order detail screens, then drive them
 * by clicks or by calling the page bridge object as a page's script would. They check what the
 * screens show, what the server now holds through api() calls, and which activity comes next
 * through follow(). WebView checks read the shadow's last loaded URL. Dialog checks always take
 * the latest dialog, so the dialog of interest must be the last one opened.
 */
package com.tornerio.pelvelix.activities;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.LoginResultHolder;
import com.tornerio.pelvelix.AppHarness;
import com.tornerio.pelvelix.JSInterface.PointJSInterface;
import com.tornerio.pelvelix.JSInterface.SelectedAddressJsInterface;
import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BasePullToRefreshWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.tornerio.pelvelix.AppHarness.api;
import static com.tornerio.pelvelix.AppHarness.enc;
import static com.tornerio.pelvelix.AppHarness.follow;
import static com.tornerio.pelvelix.AppHarness.idle;
import static com.tornerio.pelvelix.AppHarness.startLoggedIn;
import static com.tornerio.pelvelix.AppHarness.texts;
import static com.tornerio.pelvelix.AppHarness.waitFor;
import static com.tornerio.pelvelix.activities.OldScreens.text;
import static com.tornerio.pelvelix.activities.OrderKit.click;
import static com.tornerio.pelvelix.fragments.HomeJobsTest.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages, red bags, points and web pages, each from the program's start against the shop
 * server's replacement. Every test registers an account of its own (4 messages, 2 red bags), so
 * what it reads and deletes is its own.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {

    @Test
    public void notificationsAreReadMarkedReadAndDeleted() throws Exception {
        MainActivity main = startLoggedIn();
        View unread = main.findViewById(R.id.view_msg_flag);
        // The dot is shown only after the app has fetched the messages, so the test waits for it
        // rather than asserting at once.
        waitFor("the unread dot", () -> unread.getVisibility() == View.VISIBLE);

        main.findViewById(R.id.rl_msg).performClick();
        MessageActivity screen = follow(MessageActivity.class);
        waitFor("4 messages", () -> rows(screen) == 4);
        click(screen.findViewById(R.id.tv_edit));
        View bar = page(screen).findViewById(R.id.rl_edit);
        click(bar.findViewById(R.id.cb_all_msg));
        // Marks all four messages read from the edit bar. The server is checked first, then the
        // list, which reloads separately and must show 4 rows with no unread flag.
        click(bar.findViewById(R.id.tv_read));
        waitFor("all read on the server", () -> unreadOnServer() == 0);
        waitFor("the list reloaded", () -> rows(screen) == 4 && flagsShown(screen) == 0);

        // Child 1 of the first row is its swipe menu. The menu's second button is expected to
        // delete the row.
        ViewGroup menu = (ViewGroup) ((ViewGroup) list(screen).getChildAt(0)).getChildAt(1);
        // The title is captured before the delete, so it can be checked to be absent from the
        // server's list afterwards.
        String first = ((TextView) list(screen).getChildAt(0).findViewById(R.id.tv_msg_title)).getText().toString();
        click(menu.getChildAt(1));
        waitFor("the message deleted", () -> messagesOnServer().size() == 3 && rows(screen) == 3);
        assertTrue(!messagesOnServer().toString().contains(first));
        click(screen.findViewById(R.id.rb_ativity_msg));
        waitFor("the activity messages", () -> activityRows(screen) == 1);

        // The number of message requests is recorded before a fresh start. Waiting for it to grow
        // ensures the new MainActivity has fetched messages that are all read, so its dot stays
        // hidden.
        int asked = calls("GET /app/cust/getmessage.do");
        MainActivity again = AppHarness.startApp();
        waitFor("the messages asked again", () -> calls("GET /app/cust/getmessage.do") > asked);
        AppHarness.settle(again);
        assertEquals(View.GONE, again.findViewById(R.id.view_msg_flag).getVisibility());
    }

    @Test
    public void myRedBagsAndTheirHistory() throws Exception {
        MainActivity main = startLoggedIn();
        main.findViewById(R.id.ll_red_bag).performClick();
        RedBagActivity bags = follow(RedBagActivity.class);
        RecyclerView list = bags.findViewById(R.id.rcv);
        waitFor("2 red bags", () -> list.getChildCount() == 2);
        List<String> shown = texts(bags);
        // The texts are searched across the whole screen, and the list is printed if the check
        // fails.
        assertTrue(shown.toString(), shown.contains("新人5元券") && shown.contains("满80减10元券") && shown.contains("满80.00元使用"));

        // The menu button opens the history; RedBagActivity never gives it a text (see the notes).
        bags.findViewById(R.id.tv_edit).performClick();
        RedBagHistoryActivity history = follow(RedBagHistoryActivity.class);
        // The history list is counted straight after follow, without a waitFor.
        assertEquals(13, ((RecyclerView) history.findViewById(R.id.rcv)).getAdapter().getItemCount());
        click(history.findViewById(R.id.tv_edit));
        // In the history screen the same edit button asks to clear every past red bag through a
        // confirm dialog.
        assertTrue(OrderKit.texts(ShadowDialog.getLatestDialog()).contains("确定清空所有历史红包？"));
    }

    @Test
    public void pointsCentreAndExchange() throws Exception {
        MainActivity main = startLoggedIn();
        // Signs in through the API before the points pages open. The final balance check expects 0
        // after an exchange that costs 5.
        api("/app/cust/addIntegralBySignIn.do");
        main.findViewById(R.id.ll_integral).performClick();
        IntegralActivity centre = follow(IntegralActivity.class);
        assertTrue(loadedUrl(centre).endsWith("score_activity/html/score_center.html"));
        // The bridge method is called as the page's script would call it, and the test expects
        // RedBagActivity to be started.
        page(centre, PointJSInterface.class).navigateToRedpack();
        follow(RedBagActivity.class);

        main.findViewById(R.id.ll_exchange_center).performClick();
        PointActivity points = follow(PointActivity.class);
        assertTrue(loadedUrl(points).endsWith("score_activity/html/index.html"));
        // Type 2 with drawn number 7, which is among my numbers 7, 8 and 9, shows the exchange-now
        // button. With 5, as in the next test, the pity text shows instead.
        page(points, PointJSInterface.class).showDialog(award(2, "7", "PR0", 5));
        idle();
        Dialog won = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, won.findViewById(R.id.tv_exchange_award_now).getVisibility());
        click(won.findViewById(R.id.tv_exchange_award_now));

        PointExchangeActivity exchange = follow(PointExchangeActivity.class);
        // The cost line is the score of 5 from award(), shown as -5积分.
        assertEquals("-5积分", text(exchange, R.id.tv_point_cost));
        assertTrue(!text(exchange, R.id.tv_activity_hint).contains("null"));
        click(exchange.findViewById(R.id.ll_add_address));
        PointExchangeSelectAddressActivity pick = follow(PointExchangeSelectAddressActivity.class);
        // The address page returns the chosen address as JSON. The picker finishes, and returnTo
        // delivers its result so the exchange screen shows the street.
        page(pick, SelectedAddressJsInterface.class).navigateToOrder(
                "{\"name\":\"李四\",\"phone\":\"13900000000\",\"address\":\"科苑路8号\"}");
        idle();
        assertTrue(pick.isFinishing());
        OrderKit.returnTo(exchange, pick);
        assertEquals("科苑路8号", text(exchange, R.id.tv_user_address));
        // The commit finishes the exchange screen, shows 提交成功 and takes the 5 points, leaving 0.
        click(exchange.findViewById(R.id.tv_commit));
        waitFor("the exchange sent", exchange::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api("/app/cust/selectCustomerintegral.do").get("integral").asInt());
    }

    @Test
    public void pointsPageDialogsByType() throws Exception {
        MainActivity main = startLoggedIn();
        main.findViewById(R.id.ll_exchange_center).performClick();
        PointActivity points = follow(PointActivity.class);
        PointJSInterface js = page(points, PointJSInterface.class);

        js.showDialog(award(2, "5", "PR0", 5));
        idle();
        Dialog missed = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, missed.findViewById(R.id.tv_exchange_award_now).getVisibility());
        assertEquals(View.VISIBLE, missed.findViewById(R.id.tv_is_a_pity).getVisibility());

        // Type 0 shows one view per entry of numList, so the three numbers 7, 8 and 9 give 3
        // children.
        js.showDialog(award(0, "9", "PR0", 5));
        idle();
        assertEquals(3, ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.number_view)).getChildCount());

        js.showDialog(award(1, "9", "PR0", 5));
        idle();
        Dialog joined = ShadowDialog.getLatestDialog();
        // Type 1 shows joinedtimes over jointimes from the JSON, here 1 and 3.
        assertEquals("1/3", ((TextView) joined.findViewById(R.id.tv_counter)).getText().toString());
        click(joined.findViewById(R.id.ll_continue_trying));
        // Continue trying runs the page's joinActivityAgain through a javascript: URL, which the
        // shadow records as the last loaded URL.
        assertEquals("javascript:joinActivityAgain()", loadedUrl(points));

        // chooseAddress starts NewAddressActivity and passes the URL unchanged in its url extra.
        js.chooseAddress("http://pages.example/score_activity/html/index.html?from=address");
        NewAddressActivity add = follow(NewAddressActivity.class);
        assertEquals("http://pages.example/score_activity/html/index.html?from=address", add.getIntent().getStringExtra("url"));
    }

    @Test
    public void webPagesTalkToTheApp() throws Exception {
        MainActivity main = startLoggedIn();
        main.findViewById(R.id.ll_exchange_center).performClick();
        PointActivity points = follow(PointActivity.class);
        // The navigateTitle becomes the text of the title bar's right button. Tapping it here
        // opens the exchange record page in a WebViewActivity.
        page(points, PointJSInterface.class).setWebTitle("{\"title\":\"积分兑换\",\"navigateTitle\":\"兑换记录\"}");
        idle();
        click(points.findViewById(R.id.tv_edit));
        WebViewActivity record = follow(WebViewActivity.class);
        assertTrue(loadedUrl(record).endsWith("score_activity/html/score_detail.html"));
        assertTrue(texts(record).contains("兑换记录"));

        WebViewActivity.WebViewJSInterface js = page(record, WebViewActivity.WebViewJSInterface.class);
        // The settings JSON carries the store S001 and the logged-in token. The certificate joins
        // the same token and store with a comma.
        JsonNode settings = JsonUtils.getMapper().readTree(js.getAppSettings());
        assertEquals("S001", settings.get("storeId").asText());
        assertEquals(LoginResultHolder.loginResult.getToken(), settings.get("token").asText());
        assertEquals(LoginResultHolder.loginResult.getToken() + ",S001", js.getCertificate());
        // a link to another site opens in the browser, away from the bridge; one on the page's host loads in place
        WebView web = record.getWebView();
        // Returning true means the WebView does not load the URL itself. The app starts
        // ACTION_VIEW instead, and the last loaded URL stays score_detail.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/a.html"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(record).getNextStartedActivity().getAction());
        assertTrue(loadedUrl(record).endsWith("score_detail.html"));
        String own = loadedUrl(record).replace("score_detail", "score_rule");
        // A URL on the page's own host is loaded in the same WebView and becomes the last loaded
        // URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, own);
        assertEquals(own, loadedUrl(record));
        // With a navigateUrl given, the right button loads that URL in place instead of opening a
        // new screen.
        js.setWebTitle("{\"title\":\"我的兑换\",\"navigateTitle\":\"规则\",\"navigateUrl\":\"http://pages.example/rule.html\"}");
        idle();
        assertTrue(texts(record).containsAll(java.util.Arrays.asList("我的兑换", "规则")));
        record.findViewById(R.id.tv_edit).performClick();
        assertEquals("http://pages.example/rule.html", loadedUrl(record));
        // The test expects this call to start LoginActivity.
        js.getUserTokenIFNil();
        follow(LoginActivity.class);
    }

    @Test
    public void redBagOfAFinishedOrderIsSharedToWeChat() throws Exception {
        MainActivity main = startLoggedIn();
        // Creates an address and an order of G1008_3 at S001 through the API, then marks it as
        // successful. Opening its detail then shows the red bag dialog with a share button.
        String address = api("/app/addr/add.do?receiver=" + enc("王五") + "&receivePhone=13900000001&city="
                + enc("深圳市南山区") + "&detailAddr=" + enc("科苑路9号") + "&storeId=S001").get("custAddrId").asText();
        String orderId = api("/app/order/createOrders.do?params=" + enc("[{\"storeId\":\"S001\",\"addressId\":\""
                + address + "\",\"payWay\":\"2\",\"items\":\"G1008_3\"}]")).get(0).get("orderId").asText();
        api("/app/order/customerUpdateSuccessType.do?orderId=" + orderId);

        OrderDetailActivity.startActivity(main, orderId);
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        waitFor("the red bag surprise", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_share) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(OrderKit.texts(share).contains("微信好友"));
        click(share.findViewById(R.id.ll_weixin));
        // Picking WeChat ends in the failure toast. The share dialog closes while the detail
        // screen stays open.
        assertTrue(ShadowToast.showedToast("WEIXIN 分享失败啦"));
        assertTrue(!share.isShowing() && !detail.isFinishing());
    }

    @Test
    public void whichRedBagsAnOrderMayUse() throws Exception {
        startLoggedIn();
        // With a total of 38.4 for G1008_3, one red bag is usable. The other is listed unusable
        // because 38.4 is under its 80.00 threshold.
        OrderRedBagActivity pick = pickRedBag(38.4f, "G1008_3");
        waitFor("the red bags", () -> ((ViewGroup) pick.findViewById(R.id.ll_coupon_unusable)).getChildCount() > 0);
        assertEquals("1", text(pick, R.id.tv_can_use_count));
        assertEquals("[未满80.00元]", reasons(pick).toString());

        server.ShopState state = AppHarness.server().state();
        // Moving the server clock 31 days ahead expires both red bags. Even a total of 88, above
        // 80, then gives 0 usable and two 已过期 reasons.
        state.setClock(java.time.Clock.offset(java.time.Clock.system(java.time.ZoneId.of("Asia/Shanghai")), java.time.Duration.ofDays(31)));
        OrderRedBagActivity later = pickRedBag(88f, "G1008_7");
        waitFor("the red bags", () -> ((ViewGroup) later.findViewById(R.id.ll_coupon_unusable)).getChildCount() == 2);
        assertEquals("0", text(later, R.id.tv_can_use_count));
        assertEquals("[已过期, 已过期]", reasons(later).toString());
    }

    // ------------------------------------------------------------------ helpers

    /** The red bag choice of the checkout (as OrderView opens it) for goods at store S001. */
    private static OrderRedBagActivity pickRedBag(float total, String items) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderRedBagActivity.class)
                .putExtra("data", total).putExtra("storeId", "S001").putExtra("itemIdsAndNums", items);
        // setup() takes the activity through create, start and resume, so its request for red bags
        // has already been sent on return.
        return Robolectric.buildActivity(OrderRedBagActivity.class, intent).setup().get();
    }

    /** Why each red bag of the unusable list can't be used. */
    private static List<String> reasons(OrderRedBagActivity pick) {
        ViewGroup unusable = pick.findViewById(R.id.ll_coupon_unusable);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < unusable.getChildCount(); i++) {
            // The reasons are read in the order the unusable list's children are laid out.
            out.add(((TextView) unusable.getChildAt(i).findViewById(R.id.tv_cant_use_reason)).getText().toString());
        }
        return out;
    }

    private static JsonNode messagesOnServer() {
        // Reads the list node of the server's message answer, the same data the app fetches.
        return api("/app/cust/getmessage.do?type=").get("list");
    }

    private static int unreadOnServer() {
        int n = 0;
        for (JsonNode m : messagesOnServer()) {
            // A status of 0 counts as unread. Zero unread means every message has been marked read
            // on the server.
            if (m.get("status").asInt() == 0) n++;
        }
        return n;
    }

    /** A page's answer for the points dialogs: my numbers 7, 8, 9, the draw's number, the prize. */
    private static String award(int type, String drawn, String recordId, int score) {
        // The JSON is built by joining strings without escaping, so drawn and recordId must not
        // contain quotes or backslashes.
        return "{\"type\":" + type + ",\"recordId\":\"" + recordId + "\",\"score\":" + score
                + ",\"activityName\":\"签到小礼品\",\"activityTitle\":\"积分夺宝\",\"numList\":[\"7\",\"8\",\"9\"],"
                + "\"rewardnum\":\"" + drawn + "\",\"geathernum\":\"8\",\"joinedtimes\":1,\"jointimes\":3}";
    }

    private static View page(MessageActivity screen) {
        ViewPager pager = screen.findViewById(R.id.vp_msg);
        // Takes the pager's first child view, which these tests treat as the notification page,
        // holding the edit bar and rcy_msg.
        return pager.getChildAt(0);
    }

    private static RecyclerView list(MessageActivity screen) {
        return page(screen).findViewById(R.id.rcy_msg);
    }

    private static int rows(MessageActivity screen) {
        ViewPager pager = screen.findViewById(R.id.vp_msg);
        // Returns -1 while the pager has no child yet, so the waitFor conditions see false instead
        // of reaching a list that is not there.
        return pager.getChildCount() == 0 ? -1 : list(screen).getAdapter().getItemCount();
    }

    /** Rows of the activity tab's page (ActionMsgFragment). */
    private static int activityRows(MessageActivity screen) {
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // A fragment's view is null until it has been created, so such fragments are skipped.
            // Counting laid-out children gives -1 until the activity tab's page exists.
            if (f instanceof com.tornerio.pelvelix.fragments.ActionMsgFragment && f.getView() != null) {
                return ((RecyclerView) f.getView().findViewById(R.id.rcy_msg)).getChildCount();
            }
        }
        return -1;
    }

    private static int flagsShown(MessageActivity screen) {
        int n = 0;
        RecyclerView list = list(screen);
        // Only laid-out rows are counted, which is enough for the four-row list checked here.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.iv_msg_flag).getVisibility() == View.VISIBLE) n++;
        }
        return n;
    }

    private static String loadedUrl(BasePullToRefreshWebViewActivity a) {
        // The shadow keeps the last URL handed to the WebView, including javascript: URLs, rather
        // than a page that actually loaded.
        return shadowOf(a.getWebView()).getLastLoadedUrl();
    }

    /** The object the page reaches as window.pelvelix. */
    private static <T> T page(BasePullToRefreshWebViewActivity a, Class<T> type) {
        WebView web = a.getWebView();
        // The bridge object registered under the name pelvelix is cast to the type asked for.
        // Asking for a type it doesn't have throws ClassCastException.
        return type.cast(shadowOf(web).getJavascriptInterface("pelvelix"));
    }
}
