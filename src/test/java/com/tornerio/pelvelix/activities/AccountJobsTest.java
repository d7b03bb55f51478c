/*
 * Tests the account features end to end: each test starts the app through AppHarness, taps and
 * types through the real screens against the ShopServer replacement, then checks both what the app
 * keeps (LoginResultHolder, shared preferences) and what the server recorded. The helpers fall
 * into two groups: click, openLogin, openSettings and logOut act on screens and idle the looper
 * around each tap, while post, get, sendCode and createAccount talk to the server over HTTP as
 * another device would. SMS codes are never received; code reads them from the server's state
 * after the app has asked for one. newPhone gives each test a number no account has.
 */
package com.tornerio.pelvelix.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.kyleduo.switchbutton.SwitchButton;
import com.pelvelix.entity.LoginResult;
import com.pelvelix.utils.ApiConfig;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.utils.Md5Util;
import com.pelvelix.utils.PrefsUtil;
import com.tornerio.pelvelix.AppHarness;
import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.SPHelper;
import com.tornerio.pelvelix.service.DownloadFileService;
import com.tornerio.pelvelix.util.Sign;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Clock;
import java.time.Duration;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import server.ShopServer;

import static com.tornerio.pelvelix.activities.OldScreens.text;
import static com.tornerio.pelvelix.activities.OldScreens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, each from the program's start against the shop server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * lastParams, calls and state() on this object report what the server has received and stored.
     */
    private final ShopServer server = AppHarness.server();

    // ------------------------------------------------------------------ jobs

    @Test
    public void a_new_phone_logs_in_with_an_sms_code() {
        String phone = newPhone();
        LoginActivity login = openLogin(AppHarness.startApp());
        type(login, R.id.et_phone, phone);
        click(login, R.id.btn_get_verification);
        // code waits until the server has recorded a login code for this phone, so the request
        // sent by the previous tap has completed by then.
        type(login, R.id.et_verification, code(phone, "login"));
        click(login, R.id.btn_login1);

        MainActivity main = AppHarness.follow(MainActivity.class);
        LoginResult saved = main.getLoginInfoFromSp();
        assertEquals(phone, saved.getAccount());
        // The login saved in preferences and the one held in memory must carry the same token.
        assertEquals(saved.getToken(), LoginResultHolder.loginResult.getToken());
        // my tab shows the phone masked, for example 13900001234 as 139****1234.
        AppHarness.waitFor("my tab shows the phone", () -> AppHarness.texts(main).contains(masked(phone)));
    }

    @Test
    public void an_account_logs_in_with_its_md5_password_which_is_remembered_until_unticked() throws Exception {
        String phone = newPhone();
        createAccount(phone, "abc123");
        LoginActivity login = openLogin(AppHarness.startApp());
        click(login, R.id.ll_psw_login);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_psw, "abc123");
        click(login, R.id.btn_login2);

        MainActivity main = AppHarness.follow(MainActivity.class);
        assertEquals(phone, LoginResultHolder.loginResult.getAccount());
        // Only the MD5 travels; the remembered password fills the next login screen.
        assertEquals(Md5Util.md5("abc123"), server.lastParams("/app/cust/open/" + phone + "/login.do").get("pwd"));
        LoginActivity again = logOut(main);
        assertEquals(phone, text(again, R.id.et_phone));
        assertEquals("abc123", text(again, R.id.et_psw));

        // The phone and password fields are still filled from the remembered login, so the only
        // change here is unticking the remember box before logging in.
        click(again, R.id.ll_psw_login);
        click(again, R.id.iv_re_psw);
        click(again, R.id.btn_login2);
        AppHarness.follow(MainActivity.class);
        // After a login with the box unticked, the stored password reads as empty.
        assertEquals("", SPHelper.getData(main, "password"));
    }

    @Test
    public void wechat_sign_in_does_not_complete_and_a_wechat_account_is_bound_to_a_phone() throws Exception {
        LoginActivity login = openLogin(AppHarness.startApp());
        click(login, R.id.ll_weixin_login);
        // Without that package installed, the tap only shows a toast.
        assertEquals("您还没有安装微信，请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(login.getPackageManager()).installPackage(weixin);
        // With the package installed, the tap still sends nothing to loginwx.do: the count stays
        // the same and the login screen does not finish.
        int calls = count("/app/cust/open/loginwx.do");
        click(login, R.id.ll_weixin_login);
        AppHarness.idle();
        assertEquals(calls, count("/app/cust/open/loginwx.do"));
        assertFalse(login.isFinishing());

        // What LoginActivity opens when the server does not know a WeChat account.
        String phone = newPhone(), openid = "wx-" + phone;
        Intent toBind = new Intent(login, BindAccountActivity.class)
                .putExtra("openid", openid).putExtra("name", "微信用户").putExtra("iconurl", server.baseUrl() + "/img/wx.png");
        // setup runs the activity through create, start and resume, so its fields are ready to
        // type into.
        BindAccountActivity bind = Robolectric.buildActivity(BindAccountActivity.class, toBind).setup().get();
        type(bind, R.id.et_phone, phone);
        click(bind, R.id.btn_get_verification);
        type(bind, R.id.et_verification, code(phone, "weixin"));
        click(bind, R.id.btn_bind);

        MainActivity main = AppHarness.follow(MainActivity.class);
        assertEquals(phone, main.getLoginInfoFromSp().getAccount());
        assertEquals("微信用户", main.getLoginInfoFromSp().getNickname());
        // A later login with the same openid now returns the bound phone as the account.
        assertEquals(phone, post("/app/cust/open/loginwx.do", "wxopenid", openid).at("/result/account").asText());
    }

    @Test
    public void a_new_phone_reads_the_agreement_and_registers_and_is_logged_in() throws Exception {
        String phone = newPhone();
        LoginActivity login = openLogin(AppHarness.startApp());
        click(login, R.id.ll_psw_login);
        click(login, R.id.btn_reset);
        ResetPwdActivity register = AppHarness.follow(ResetPwdActivity.class);
        assertTrue(AppHarness.texts(register).contains("注册"));

        click(register, R.id.tv_agreement);
        Intent toAgreement = shadowOf(register).getNextStartedActivity();
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, toAgreement).setup().get();
        // The agreement screen is built from the intent the register screen started, and its web
        // view must have loaded ApiConfig.serviceHtmlUrl.
        assertEquals(ApiConfig.serviceHtmlUrl, shadowOf((WebView) agreement.findViewById(R.id.wv_base)).getLastLoadedUrl());

        sendResetPwdForm(register, phone, "register", "abc123");

        MainActivity main = AppHarness.follow(MainActivity.class);
        assertEquals(phone, main.getLoginInfoFromSp().getAccount());
        // The server answers 200 to the MD5 of the password chosen at registration.
        assertEquals(200, post("/app/cust/open/" + phone + "/login.do", "pwd", Md5Util.md5("abc123")).get("code").asInt());
    }

    @Test
    public void a_forgotten_password_is_reset_with_a_code_and_the_new_one_logs_in() throws Exception {
        String phone = newPhone();
        createAccount(phone, "abc123");
        LoginActivity login = openLogin(AppHarness.startApp());
        click(login, R.id.ll_psw_login);
        click(login, R.id.tv_forget_pwd);
        ResetPwdActivity reset = AppHarness.follow(ResetPwdActivity.class);
        // The agreement link is shown only when registering, so the reset form must not contain
        // it.
        assertFalse(AppHarness.texts(reset).contains("《用户注册协议》"));

        sendResetPwdForm(reset, phone, "forgetPwd", "xyz789");

        MainActivity main = AppHarness.follow(MainActivity.class);
        assertEquals(phone, main.getLoginInfoFromSp().getAccount());
        // The old password is now refused with 400, which shows the reset reached the server.
        assertEquals(400, post("/app/cust/open/" + phone + "/login.do", "pwd", Md5Util.md5("abc123")).get("code").asInt());
    }

    @Test
    public void my_tab_shows_points_red_bags_unread_messages_and_version_and_checks_in_once_a_day() throws Exception {
        String phone = newPhone();
        MainActivity main = startWithAccount(phone);
        // Waits for both the red bag counter and the unread message flag, since they come from
        // separate answers.
        AppHarness.waitFor("my tab is filled", () -> text(main, R.id.tv_red_bag_counter).equals("2")
                && main.findViewById(R.id.view_msg_flag).getVisibility() == View.VISIBLE);
        // The default nickname ends with the phone's last four digits: for 13900001234,
        // substring(7) gives 1234.
        assertTrue(AppHarness.texts(main).containsAll(Arrays.asList("用户" + phone.substring(7), masked(phone), "0")));
        assertEquals("4.0版本", text(main, R.id.tv_update_msg));

        click(main, R.id.ll_add_integral);
        // One check-in makes the points 5 and the days 1 and hides the check-in button.
        AppHarness.waitFor("the check-in counts", () -> text(main, R.id.tv_query_integral).equals("5"));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(main, R.id.tv_check_in_days));
        assertEquals(View.GONE, main.findViewById(R.id.ll_add_integral).getVisibility());
        // performClick runs the listener even though the view is gone, so this checks that the
        // server refuses a second check-in on the same day.
        click(main, R.id.ll_add_integral);
        AppHarness.waitFor("a second check-in is refused", () -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));

        // Moves only the server's clock one day ahead in Shanghai time, so the next start counts
        // as a new day while the earned points stay at 5.
        server.state().setClock(Clock.offset(Clock.system(ZoneId.of("Asia/Shanghai")), Duration.ofDays(1)));
        MainActivity tomorrow = AppHarness.startApp();
        click(tomorrow, R.id.ll_bar_person_page);
        AppHarness.waitFor("the check-in is offered again", () -> tomorrow.findViewById(R.id.ll_add_integral).getVisibility() == View.VISIBLE
                && text(tomorrow, R.id.tv_query_integral).equals("5"));
    }

    @Test
    public void my_profile_gets_a_cropped_photo_and_a_new_name() throws Exception {
        String phone = newPhone();
        MainActivity main = startWithAccount(phone);
        click(main, R.id.ll_personal_info);
        UserInfoActivity info = AppHarness.follow(UserInfoActivity.class);

        click(info, R.id.rl_header);
        click(ShadowDialog.getLatestDialog(), R.id.tv_choose_photo);
        Intent album = shadowOf(info).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Returning the picked URI must start the crop with that URI as its input.
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, shadowOf(info).getNextStartedActivityForResult().intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));

        // With the camera permission granted, the tap starts the camera directly instead of asking
        // for the permission.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(info, R.id.rl_header);
        click(ShadowDialog.getLatestDialog(), R.id.tv_take_photo);
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // The camera writes the photo where the provider's URI points: the app's cache ("avatar" root).
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("avatar", shot.getPathSegments().get(0));
        // Plays the camera's part by writing the bytes to the cache file that the URI's last
        // segment names.
        Files.write(new File(info.getCacheDir(), shot.getLastPathSegment()).toPath(), picture);
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        // The crop's input must be a file holding exactly the bytes written above.
        assertArrayEquals(picture, Files.readAllBytes(new File(crop.<Uri>getParcelableExtra(UCrop.EXTRA_INPUT_URI).getPath()).toPath()));
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The test also writes the crop output and returns it; the app then uploads that file and
        // stores the new imageUrl.
        Files.write(new File(cropped.getPath()).toPath(), picture);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        AppHarness.waitFor("the picture is uploaded", () -> info.getLoginInfoFromSp().getImageUrl().contains("/upload/"));
        // Fetching the stored image URL must return the same bytes that were uploaded.
        assertArrayEquals(picture, get(info.getLoginInfoFromSp().getImageUrl()));

        click(info, R.id.rl_nick_name);
        ChangeUserNameActivity name = AppHarness.follow(ChangeUserNameActivity.class);
        type(name, R.id.clear_edit_text, "小红帽");
        click(name, R.id.btn_ok);
        // Confirms the change in the dialog; the name screen finishes once the server has
        // answered.
        click(ShadowDialog.getLatestDialog(), R.id.btn_dialog_ok);
        AppHarness.waitFor("the name is changed", name::isFinishing);
        // Logging in from another device returns the account, which must carry both the new
        // nickname and the uploaded image URL.
        JsonNode account = post("/app/cust/open/" + phone + "/login.do", "pwd", Md5Util.md5("abc123")).get("result");
        assertEquals("小红帽", account.get("nickname").asText());
        assertEquals(info.getLoginInfoFromSp().getImageUrl(), account.get("imageUrl").asText());
    }

    @Test
    public void settings_log_out_and_in_again_and_show_the_version_about_us() throws Exception {
        MainActivity main = startWithAccount(newPhone());
        String token = LoginResultHolder.loginResult.getToken();
        LoginActivity login = logOut(main);
        assertNull(LoginResultHolder.loginResult);
        assertNull(main.getLoginInfoFromSp());
        // The token from before the logout is refused with 40008.
        assertEquals(40008, post("/app/cust/addIntegralBySignIn.do", "token", token).get("code").asInt());

        click(login, R.id.ll_psw_login);
        // No fields are typed here: this login uses whatever the login screen was filled with
        // after logging out.
        click(login, R.id.btn_login2);
        AppHarness.follow(MainActivity.class);
        click(main, R.id.ll_settings);
        SetActivity settings = AppHarness.follow(SetActivity.class);
        assertTrue(AppHarness.texts(settings).contains("退出登录"));
        click(settings, R.id.rl_about_us);
        AboutUsActivity about = AppHarness.follow(AboutUsActivity.class);
        // The about screen shows the app name followed by the version name and version code.
        assertEquals("叮当来啦 4.0-40", text(about, R.id.tv_version));
    }

    @Test
    public void feedback_is_sent_only_when_written_and_the_service_line_is_dialled() throws Exception {
        MainActivity main = startWithAccount(newPhone());
        click(main, R.id.ll_feedback);
        FeedbackActivity feedback = AppHarness.follow(FeedbackActivity.class);

        click(feedback, R.id.tv_edit);
        // The service line link starts a dial intent with this tel: URI.
        assertEquals(Uri.parse("tel:000-00000000"), shadowOf(feedback).getNextStartedActivity().getData());
        type(feedback, R.id.et_feedback_content, "   ");
        // Blank content keeps the disabled button in place, and the real submit button stays
        // unclickable.
        click(feedback, R.id.btn_ok_disabled);
        assertFalse(feedback.findViewById(R.id.btn_submit).isClickable());
        type(feedback, R.id.et_feedback_content, "配送很快，赞");
        // The counter shows the number of typed characters against a 200 limit: the six-character
        // text gives 6/200.
        assertEquals("6/200", text(feedback, R.id.tv_feedback_counter));
        click(feedback, R.id.btn_ok);

        AppHarness.waitFor("the feedback is sent", feedback::isFinishing);
        // lastParams holds the form the app sent, which must carry the current token and the typed
        // content.
        Map<String, String> sent = server.lastParams("/app/feedback/add.do");
        assertEquals(LoginResultHolder.loginResult.getToken(), sent.get("token"));
        assertEquals("配送很快，赞", sent.get("content"));
    }

    @Test
    public void a_login_the_server_ends_shows_the_offline_dialog_and_logs_out() throws Exception {
        String phone = newPhone();
        MainActivity main = startWithAccount(phone);
        // Logged out on another device: 40008.
        post("/app/cust/logout.do", "token", LoginResultHolder.loginResult.getToken());
        // Any call that needs a login now fails; the check-in tap is used to make such a call.
        click(main, R.id.ll_add_integral);
        assertOfflineAndLoggedOut(main, "登录已失效，请重新登录");

        // The password reset on another device: 40014.
        MainActivity again = AppHarness.login(phone, "abc123");
        // Resets the password from outside, with a code obtained through sendCode, which ends the
        // login that was just made.
        post("/app/cust/open/" + sendCode(phone, "forgetPwd") + "/forgetPwd.do", "account", phone, "pwd", Md5Util.md5("new456"));
        click(again, R.id.ll_add_integral);
        assertOfflineAndLoggedOut(again, "您的账号已修改密码，请重新登录");
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void a_wrong_code_is_refused() {
        String phone = newPhone();
        LoginActivity login = openLogin(AppHarness.startApp());
        type(login, R.id.et_phone, phone);
        click(login, R.id.btn_get_verification);
        String right = code(phone, "login");
        AppHarness.settle(login); // its "sent" toast comes first
        // Picks a six-digit code that is guaranteed to differ from the right one.
        type(login, R.id.et_verification, right.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_login1);
        AppHarness.waitFor("the code is refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(LoginResultHolder.loginResult);
        // A refused code must create no account on the server.
        assertNull(server.state().user(phone));
    }

    @Test
    public void the_push_switch_is_stored_where_the_main_screen_reads_it() {
        UMessage message = new UMessage();
        // An empty custom payload; the boolean returned by deliverMessage shows whether the switch
        // lets pushes through.
        message.custom = "{}";
        SwitchButton push = openSettings(AppHarness.startApp()).findViewById(R.id.swb_msg_push);
        assertTrue(push.isChecked());
        push.setChecked(false);
        // Turning the switch off stores PUSH_FALSE under msg_push, the key the main screen reads.
        assertEquals("PUSH_FALSE", PrefsUtil.getString(push.getContext(), "msg_push"));
        // With pushes off, deliverMessage returns false; after the switch is turned back on below,
        // it returns true.
        assertFalse(PushAgent.getInstance(AppHarness.startApp()).deliverMessage(message));

        push = openSettings(AppHarness.startApp()).findViewById(R.id.swb_msg_push);
        assertFalse(push.isChecked());
        push.setChecked(true);
        assertTrue(PushAgent.getInstance(AppHarness.startApp()).deliverMessage(message));
    }

    @Test
    public void an_update_found_at_the_start_is_not_offered_once_the_main_screen_is_closed() {
        int version = server.data().version.versions;
        // A server version one above the current value makes the start find an update; finally
        // restores the old value so other tests see no update.
        server.data().version.versions = version + 1;
        try {
            MainActivity main = AppHarness.startApp();
            // the offer waits three seconds; the user closes the app before that
            Dialog before = ShadowDialog.getLatestDialog();
            main.finish();
            // Forty idle rounds give the pending offer time to run; the latest dialog must still
            // be the one that existed before finish.
            for (int i = 0; i < 40; i++) {
                AppHarness.idle();
            }
            assertSame(before, ShadowDialog.getLatestDialog());
        } finally {
            server.data().version.versions = version;
        }
    }

    @Test
    public void an_update_the_server_offers_is_downloaded_and_handed_to_the_installer() throws Exception {
        SetActivity settings = openSettings(AppHarness.startApp());
        int version = server.data().version.versions;
        server.data().version.versions = version + 1;
        try {
            click(settings, R.id.rl_up);
            AppHarness.waitFor("the update is offered", () -> AppHarness.texts(settings).contains("有新版本啦！~"));
            Dialog offer = ShadowDialog.getLatestDialog();
            assertEquals(server.data().version.versionInfo, ((TextView) offer.findViewById(R.id.tv_update_msg1)).getText().toString());
            click(offer, R.id.btn_update_ok);
        } finally {
            server.data().version.versions = version;
        }
        Intent download;
        // Skips the other services the app started until it reaches the DownloadFileService
        // intent.
        do {
            download = shadowOf(settings.getApplication()).getNextStartedService();
        } while (!DownloadFileService.class.getName().equals(download.getComponent().getClassName()));
        // The download URL is the server's base address, a slash and the version's downUrl.
        assertEquals(server.baseUrl() + "/" + server.data().version.downUrl, download.getStringExtra("fileUrl"));
        // As on a device, the public Downloads folder lies in the external storage (the file provider's root).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // Runs the service's work synchronously on the test thread.
        Robolectric.buildIntentService(DownloadFileService.class, download).create().handleIntent();
        File apk = new File(download.getStringExtra("filePath"), "dingdanglaila.apk");
        // The downloaded file's content must start with the version's packVersionId, which shows
        // it came from this server.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("PK update package " + server.data().version.packVersionId));
        // Once the download finishes, the service starts the installer with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", shadowOf(settings.getApplication()).getNextStartedActivity().getType());
    }

    @Test
    public void ten_taps_open_the_hidden_server_selector_which_points_the_app_at_a_typed_server() {
        SetActivity settings = openSettings(AppHarness.startApp());
        // Nine taps must not open the selector; only the tenth does.
        for (int i = 0; i < 9; i++) {
            click(settings, R.id.rl_server_selector);
        }
        // Passes when there is no dialog at all or when the latest one lacks the manual server
        // field.
        assertTrue(ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.et_manual_server) == null);
        click(settings, R.id.rl_server_selector);
        Dialog selector = ShadowDialog.getLatestDialog();
        String typed = "http://localhost:" + server.port();
        ((TextView) selector.findViewById(R.id.et_manual_server)).setText(typed);
        click(selector, R.id.btn_ok);

        assertFalse(selector.isShowing());
        assertEquals(typed + "/pelvelix", ApiConfig.pelvelixApiUrl);
        assertEquals(typed, SPHelper.getData(settings, "BASE_SERVER_URL"));
    }

    @Test
    public void the_version_check_of_my_tab_ends_the_main_screens_loading() {
        // Outside every store's area the version answer comes after the store search's.
        AppHarness.setPosition(AppHarness.OUTSIDE[0], AppHarness.OUTSIDE[1]);
        // Takes the count before starting, so the wait below passes only on a new version request.
        int checks = count("/client/open/queryVersion.do");
        MainActivity main = AppHarness.startApp();
        AppHarness.waitFor("the version is checked", () -> count("/client/open/queryVersion.do") > checks);
        View loading = main.findViewById(com.tornerio.pelvelix.base.R.id.loading_view);
        AppHarness.waitFor("the loading ends", () -> loading.getVisibility() != View.VISIBLE);
    }

    // ------------------------------------------------------------------ helpers

    private static void click(Activity a, int id) {
        // Idling before the tap lets earlier work settle before the view is looked up, and idling
        // after it lets the tap's own work run before the caller checks.
        AppHarness.idle();
        a.findViewById(id).performClick();
        AppHarness.idle();
    }

    /** The program's start, logged in with a new account of phone (password abc123, registered on another device). */
    private MainActivity startWithAccount(String phone) throws IOException {
        // The account is created from outside the app; the app then starts logged out and
        // AppHarness.login signs in.
        createAccount(phone, "abc123");
        AppHarness.startApp();
        return AppHarness.login(phone, "abc123");
    }

    /** Fills ResetPwdActivity (registering or resetting: the code of type) with phone and password, and sends it. */
    private void sendResetPwdForm(ResetPwdActivity form, String phone, String type, String password) {
        type(form, R.id.et_phone, phone);
        click(form, R.id.btn_get_verification);
        type(form, R.id.et_verification, code(phone, type));
        type(form, R.id.et_pwd1, password);
        type(form, R.id.et_pwd2, password);
        click(form, R.id.btn_reset);
    }

    /** From the main screen, logged out: my tab, personal info, which asks for a login. */
    private static LoginActivity openLogin(MainActivity main) {
        click(main, R.id.ll_bar_person_page);
        click(main, R.id.ll_personal_info);
        return AppHarness.follow(LoginActivity.class);
    }

    /**
     * Seeded from the clock, so separate runs start from different numbers; the modulo keeps the
     * value within seven digits.
     */
    private static int phones = (int) (System.nanoTime() / 1000 % 10000000);

    /** A phone number no account has. */
    private static synchronized String newPhone() {
        // Pads to eight digits after 139, so 1234568 becomes 13901234568; synchronized keeps the
        // increment atomic.
        return String.format("139%08d", ++phones);
    }

    private static String masked(String phone) {
        // Keeps the first three and last four digits: 13900001234 becomes 139****1234.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** The SMS code the server sent to phone for type (it has no SMS: it tells tests). */
    private String code(String phone, String type) {
        // The code is recorded only when the app's request reaches the server, so this waits for
        // it instead of reading it once.
        AppHarness.waitFor("a code is sent to " + phone, () -> server.state().lastCaptcha(phone, type) != null);
        return server.state().lastCaptcha(phone, type);
    }

    private static void click(Dialog d, int id) {
        AppHarness.idle();
        d.findViewById(id).performClick();
        AppHarness.idle();
    }

    /** Requests the server answered so far on path. */
    private int count(String path) {
        // Counts only calls whose text ends with a space followed by the path, so a path that
        // merely ends another path is not counted.
        int n = 0;
        for (String call : server.calls()) {
            n += call.endsWith(" " + path) ? 1 : 0;
        }
        return n;
    }

    private static SetActivity openSettings(MainActivity main) {
        click(main, R.id.ll_bar_person_page);
        click(main, R.id.ll_settings);
        return AppHarness.follow(SetActivity.class);
    }

    /** My tab, settings, log out: back at the login screen. */
    private static LoginActivity logOut(MainActivity main) {
        SetActivity settings = openSettings(main);
        click(settings, R.id.tv_login);
        return AppHarness.follow(LoginActivity.class);
    }

    private static void assertOfflineAndLoggedOut(MainActivity main, String message) {
        AppHarness.waitFor("the offline dialog shows", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(offline).getMessage().toString());
        // Confirming the dialog must lead to the login screen with the login cleared both in
        // memory and in preferences.
        offline.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.follow(LoginActivity.class);
        assertNull(LoginResultHolder.loginResult);
        assertNull(main.getLoginInfoFromSp());
    }

    /** A request from another device: form params in, the answer's JSON out. */
    private JsonNode post(String path, String... params) throws IOException {
        StringBuilder body = new StringBuilder();
        // params alternate name and value; only the values are URL-encoded, so ("token", "a b")
        // gives the body token=a+b.
        for (int i = 0; i < params.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        // Posts to the server's API URL, which is what the app's paths are relative to.
        HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonUtils.getMapper().readTree(in);
        }
    }

    private static byte[] get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // Returns the whole response body as bytes.
            return in.readAllBytes();
        }
    }

    /** Has the server send a code to phone as the app asks for one (signed pre-send, signed send). */
    private String sendCode(String phone, String type) throws IOException {
        // Both requests sign the same account and type map: the pre-send uses the base key, and
        // the send appends the key the pre-send returned.
        HashMap<String, Object> signed = new HashMap<>();
        signed.put("account", phone);
        signed.put("type", type);
        String key = post("/app/captcha/open/preSendCaptcha.do", "account", phone, "type", type,
                "sign", Sign.sign(signed, "YOUR_SIGN_KEY")).at("/result/key").asText();
        post("/app/captcha/open/sendCaptcha.do", "account", phone, "type", type, "sign", Sign.sign(signed, "YOUR_SIGN_KEY" + key));
        // Returns the code the server recorded; the register and forgetPwd calls take it as a path
        // segment.
        return server.state().lastCaptcha(phone, type);
    }

    /** An account registered on another device. */
    private void createAccount(String phone, String password) throws IOException {
        // Registers through the same path the app uses, sending only the MD5 of the password.
        post("/app/cust/open/" + sendCode(phone, "register") + "/register.do", "account", phone, "pwd", Md5Util.md5(password));
    }
}
