package server;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the shop server's account paths (not served by any registry): captcha codes,
 * register, login (password, SMS code, WeChat), password reset, logout, profile upload, feedback,
 * points (sign-in, exchange) and the update package the version query names. Passwords arrive as MD5 hex (either case) from the app, or plain
 * from its older screens; both are accepted. SMS codes are not sent anywhere: the last code of an
 * account is at {@code /debug/lastCaptcha.do?account=..} (and {@link ShopState#lastCaptcha}).
 * The two captcha steps are signed as the app signs them (see {@link #sign}); a password reset
 * ends the account's other sessions (their tokens then answer 40014).
 */
final class AccountApi extends Api {

    /** Challenges handed out by getCaptcha.do (slider check of the register screen). */
    private final Set<String> challenges = new HashSet<>();

    AccountApi(ShopServer server) {
        super(server);
    }

    @Override
    void register(ShopServer.Router r) {
        r.on("/app/captcha/open/preSendCaptcha.do", this::preSend);
        r.on("/app/captcha/open/sendCaptcha.do", this::sendSigned);
        r.on("/app/cust/open/captcha.do", this::send);
        r.on("/app/captcha/open/getCaptcha.do", this::challenge);
        r.on("/app/captcha/open/verifyCaptcha.do", this::verifyChallenge);
        r.on("/debug/lastCaptcha.do", req -> Json.ok(state.lastCaptcha(req.need("account"), null)));
        r.on("/app/cust/open/{captcha}/register.do", this::register);
        r.on("/app/cust/open/{captcha}/forgetPwd.do", this::forgetPwd);
        r.on("/app/cust/open/loginbymsg.do", this::loginByMsg);
        r.on("/app/cust/open/loginwx.do", this::loginWx);
        r.on("/app/cust/open/{account}/login.do", this::login);
        r.on("/app/cust/logout.do", this::logout);
        r.on("/app/cust/upload.do", this::upload);
        r.on("/app/cust/resetPwd.do", this::resetPwd);
        r.on("/app/feedback/add.do", this::feedback);
        r.on("/app/cust/selectCustomerintegral.do", this::points);
        r.on("/app/cust/addIntegralBySignIn.do", this::signIn);
        r.on("/app/integral/activity/duobaoExchange.do", this::exchange);
        r.on("/download/{name}", this::download);
    }

    static boolean isPhone(String account) {
        return account.matches("1\\d{10}");
    }

    /** Step 1 of sending a code: hands out the key the app mixes into the sign of step 2. */
    Object preSend(Req req) {
        String account = req.need("account");
        if (!isPhone(account)) throw new Json.ApiError(400, "请输入正确的手机号");
        if (!sign(req, SIGN_KEY).equalsIgnoreCase(req.str("sign"))) throw new Json.ApiError(400, "签名错误");
        String key = UUID.randomUUID().toString().substring(0, 8);
        state.captchaKeys.put(account + "|" + req.str("type"), key);
        return Json.ok(Json.obj("key", key));
    }

    /** Step 2: signed with the app's key followed by the key of step 1 for the same account and type. */
    Object sendSigned(Req req) {
        String key = state.captchaKeys.remove(req.need("account") + "|" + req.str("type"));
        if (key == null || !sign(req, SIGN_KEY + key).equalsIgnoreCase(req.str("sign"))) {
            throw new Json.ApiError(400, "签名错误");
        }
        return send(req);
    }

    /** The signing key the app's VerificationPresenter uses. */
    static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * The app's sign (util.Sign): "name=value" of the signed params by name, joined with "&", then
     * the key, MD5 hex. The app signs account, type and (when logged in) token; plat and version
     * are added after signing, so they are left out.
     */
    static String sign(Req req, String key) {
        StringBuilder sb = new StringBuilder();
        for (String name : new String[]{"account", "token", "type"}) {
            if (req.str(name).isEmpty()) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(name).append('=').append(req.str(name));
        }
        return Md5.hex(sb.append(key).toString());
    }

    /** Sends (records) a code for account and type (login, register, forgetPwd, weixin). */
    Object send(Req req) {
        String account = req.need("account");
        String type = req.str("type").isEmpty() ? "login" : req.str("type");
        if (!isPhone(account)) throw new Json.ApiError(400, "请输入正确的手机号");
        if (type.equals("register") && state.user(account) != null) throw new Json.ApiError(400, "该手机号已注册");
        if (type.equals("forgetPwd") && state.user(account) == null) throw new Json.ApiError(400, "该手机号未注册");
        String code = state.sendCaptcha(account, type);
        System.err.println("[shop server] SMS code for " + account + " (" + type + "): " + code);
        return Json.ok();
    }

    /** Raw challenge data for the register screen's slider check. */
    Object challenge(Req req) {
        String challenge = Md5.hex(req.str("uuid") + req.str("t") + state.nextNumber());
        challenges.add(challenge);
        return Json.obj("success", 1, "gt", "shop-server", "challenge", challenge, "new_captcha", true);
    }

    /** Whole body SecondValidResult {status, msg, version}: success when a handed-out challenge is sent back. */
    Object verifyChallenge(Req req) {
        for (String v : req.params.values()) {
            if (challenges.remove(v)) return Json.obj("status", "success", "msg", "验证通过", "version", "1");
        }
        return Json.obj("status", "fail", "msg", "验证失败", "version", "1");
    }

    Object register(Req req) {
        String account = req.need("account");
        String pwd = req.need("pwd");
        if (state.user(account) != null) throw new Json.ApiError(400, "该手机号已注册");
        if (!state.checkCaptcha(account, "register", req.str("captcha"))) throw new Json.ApiError(400, "验证码错误");
        ShopState.User u = state.newUser(account, passwordHash(pwd));
        if (!req.str("deviceToken").isEmpty()) u.deviceTokens.add(req.str("deviceToken"));
        return Json.ok();
    }

    Object forgetPwd(Req req) {
        String account = req.need("account");
        ShopState.User u = state.user(account);
        if (u == null) throw new Json.ApiError(400, "该手机号未注册");
        if (!state.checkCaptcha(account, "forgetPwd", req.str("captcha"))) throw new Json.ApiError(400, "验证码错误");
        u.password = passwordHash(req.need("pwd"));
        state.endSessions(account);
        return Json.ok();
    }

    Object login(Req req) {
        ShopState.User u = state.user(req.str("account"));
        if (u == null) throw new Json.ApiError(400, "账号不存在");
        if (!passwordMatches(u, req.str("pwd"))) throw new Json.ApiError(400, "密码错误");
        return Json.ok(views.login(u, state.login(u)));
    }

    /** Login with an SMS code (type "login"); an unknown phone gets an account. */
    Object loginByMsg(Req req) {
        String account = req.need("account");
        if (!state.checkCaptcha(account, "login", req.str("captcha"))) throw new Json.ApiError(400, "验证码错误");
        ShopState.User u = state.user(account);
        if (u == null) u = state.newUser(account, Md5.hex(UUID.randomUUID().toString()));
        return Json.ok(views.login(u, state.login(u)));
    }

    /**
     * WeChat login: a bound wxopenid logs in; otherwise account + captcha (type "weixin") binds it
     * (making the account if needed). Without either it fails with 40010, which sends the app to
     * its bind-phone screen.
     */
    Object loginWx(Req req) {
        String openid = req.need("wxopenid");
        ShopState.User u = null;
        for (ShopState.User x : state.users.values()) {
            if (openid.equals(x.wxopenid)) u = x;
        }
        if (u == null) {
            String account = req.str("account");
            if (account.isEmpty()) throw new Json.ApiError(40010, "请绑定手机号");
            if (!state.checkCaptcha(account, "weixin", req.str("captcha"))) throw new Json.ApiError(400, "验证码错误");
            u = state.user(account);
            if (u == null) u = state.newUser(account, Md5.hex(UUID.randomUUID().toString()));
            u.wxopenid = openid;
            if (!req.str("nickname").isEmpty()) u.nickname = req.str("nickname");
            if (u.imageUrl.isEmpty()) u.imageUrl = req.str("image_url");
        }
        if (!req.str("deviceTokenString").isEmpty() && !u.deviceTokens.contains(req.str("deviceTokenString"))) {
            u.deviceTokens.add(req.str("deviceTokenString"));
        }
        return Json.ok(views.login(u, state.login(u)));
    }

    Object logout(Req req) {
        req.user();
        state.logout(req.str("token"));
        return Json.ok();
    }

    /** Profile: nickname and (optional) avatar file; answers both as now stored. */
    Object upload(Req req) {
        ShopState.User u = req.user();
        if (!req.str("nickname").isEmpty()) u.nickname = req.str("nickname");
        Req.Upload file = req.upload("file");
        if (file != null && file.data.length > 0) {
            u.imageUrl = server.baseUrl() + "/upload/" + state.saveUpload(file.data);
        }
        return Json.ok(Json.obj("imageUrl", u.imageUrl, "nickname", u.nickname));
    }

    /** Changes the password: oldPwd (or pwd) must match, newPwd is the new one. */
    Object resetPwd(Req req) {
        ShopState.User u = req.user();
        String old = req.str("oldPwd").isEmpty() ? req.str("pwd") : req.str("oldPwd");
        if (!passwordMatches(u, old)) throw new Json.ApiError(400, "原密码错误");
        u.password = passwordHash(req.need("newPwd"));
        return Json.ok();
    }

    Object feedback(Req req) {
        req.user();
        req.need("content");
        return Json.ok();
    }

    /** Integral: points, level, this month's sign-ins, whether signed in today. */
    Object points(Req req) {
        ShopState.User u = req.user();
        ShopData.Level level = null, next = null;
        for (ShopData.Level l : data.levels) {
            if (u.points >= l.from) level = l;
            else if (next == null) next = l;
        }
        boolean thisMonth = signedInThisMonth(u);
        return Json.ok(Json.obj("integral", u.points, "buyScore", u.buyScore,
                "levelName", level == null ? "" : level.name, "nextLevelName", next == null ? "" : next.name,
                "nextLevelStartScore", next == null ? 0 : next.from, "monthSignInCounts", thisMonth ? u.monthSignIns : 0,
                "todaysignin", state.today().equals(u.lastSignIn) ? 1 : 0));
    }

    /** Daily sign-in: adds signInPoints once a day. */
    Object signIn(Req req) {
        ShopState.User u = req.user();
        if (state.today().equals(u.lastSignIn)) throw new Json.ApiError(400, "今天已经签到过了");
        u.monthSignIns = signedInThisMonth(u) ? u.monthSignIns + 1 : 1;
        u.lastSignIn = state.today();
        u.points += data.signInPoints;
        return Json.ok();
    }

    /** True when the user's last sign-in was in this month. */
    private boolean signedInThisMonth(ShopState.User u) {
        return u.lastSignIn != null && u.lastSignIn.getMonth() == state.today().getMonth()
                && u.lastSignIn.getYear() == state.today().getYear();
    }

    /** Exchanges points for a prize, to be sent to the given receiver. */
    Object exchange(Req req) {
        ShopState.User u = req.user();
        ShopData.PointPrize prize = null;
        for (ShopData.PointPrize p : data.pointPrizes) {
            if (p.recordId.equals(req.str("integralActRecordId"))) prize = p;
        }
        if (prize == null) throw new Json.ApiError(400, "活动不存在");
        if (u.points < prize.points) throw new Json.ApiError(400, "积分不足");
        req.need("receiver");
        req.need("receivePhone");
        u.points -= prize.points;
        return Json.ok();
    }

    /**
     * The update package named by the version data's downUrl (made from its version fields, as
     * the real server would serve the built apk); other names are not found.
     */
    Object download(Req req) {
        String name = req.param("name");
        if (data.version.downUrl.isEmpty() || !data.version.downUrl.endsWith("/" + name)) {
            return new ShopServer.Reply(404, "text/plain", new byte[0]);
        }
        StringBuilder apk = new StringBuilder("PK update package " + data.version.packVersionId);
        for (int i = 0; i < 200; i++) apk.append(" versions=").append(data.version.versions);
        return new ShopServer.Reply(200, "application/vnd.android.package-archive", ShopServer.utf8(apk.toString()));
    }

    /** Stored form of a password the app sent: MD5 hex kept as is (lower case), plain text hashed. */
    static String passwordHash(String pwd) {
        return pwd.matches("[0-9a-fA-F]{32}") ? pwd.toLowerCase() : Md5.hex(pwd);
    }

    static boolean passwordMatches(ShopState.User u, String pwd) {
        return !pwd.isEmpty() && (pwd.equalsIgnoreCase(u.password) || Md5.hex(pwd).equalsIgnoreCase(u.password));
    }
}
