package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the shop server's request reading (not served by any registry). One request as the
 * handlers see it: the params of the query string, of a form body and of a multipart body merged
 * into one map (the app sends the same path by GET and by POST), the values bound by "{name}"
 * segments of the route, uploaded files, and the user of the {@code token} param.
 */
final class Req {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("name\\s*=\\s*\"([^\"]*)\"");
    private static final Pattern PART_FILENAME = Pattern.compile("filename\\s*=\\s*\"([^\"]*)\"");

    /** An uploaded file part. */
    static final class Upload {
        final String name;
        final byte[] data;

        Upload(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }

    /** Path as routed (no /pelvelix prefix, no doubled slashes). */
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, String> pathParams = new LinkedHashMap<>();
    final List<Upload> uploads = new ArrayList<>();
    private final ShopState state;

    Req(String path, ShopState state) {
        this.path = path;
        this.state = state;
    }

    static Req read(HttpExchange ex, String path, ShopState state) throws IOException {
        Req r = new Req(path, state);
        r.parseForm(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length > 0 && type != null) {
            String lower = type.toLowerCase();
            if (lower.startsWith("application/x-www-form-urlencoded")) {
                r.parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (lower.startsWith("multipart/")) {
                Matcher m = BOUNDARY.matcher(type);
                if (m.find()) r.parseMultipart(body, m.group(1));
            }
        }
        return r;
    }

    void parseForm(String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = text.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (text.startsWith("--", start)) break;
            int next = text.indexOf(delim, start);
            if (next < 0) break;
            String part = text.substring(start, next);
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd >= 0) {
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                Matcher name = PART_NAME.matcher(head);
                Matcher file = PART_FILENAME.matcher(head);
                if (name.find()) {
                    byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
                    if (file.find()) {
                        uploads.add(new Upload(name.group(1), data));
                    } else {
                        params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    // ------------------------------------------------------------------ params

    /** A param or a "{name}" path value; null when absent. */
    String param(String name) {
        String v = pathParams.get(name);
        return v != null ? v : params.get(name);
    }

    /** A param, or "" when absent. */
    String str(String name) {
        String v = param(name);
        return v == null ? "" : v.trim();
    }

    /** A required param; refused with a message naming it when absent or empty. */
    String need(String name) {
        String v = str(name);
        if (v.isEmpty()) throw new Json.ApiError(400, "缺少参数" + name);
        return v;
    }

    int integer(String name, int fallback) {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A comma (or other separator) list, empty items dropped ("a,b," -> [a, b]). */
    List<String> list(String name, String separator) {
        List<String> out = new ArrayList<>();
        for (String s : str(name).split(Pattern.quote(separator))) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    Upload upload(String name) {
        for (Upload u : uploads) {
            if (u.name.equals(name)) return u;
        }
        return null;
    }

    // ------------------------------------------------------------------ login

    /**
     * The user of the token param; refused with 40008 when it is missing or unknown, with 40014
     * when its session was ended by a password reset.
     */
    ShopState.User user() {
        ShopState.User u = userOrNull();
        if (u == null && state.endedByPasswordChange(str("token"))) {
            throw new Json.ApiError(Json.PASSWORD_CHANGED, "您的账号已修改密码，请重新登录");
        }
        if (u == null) throw new Json.ApiError(Json.TOKEN_INVALID, "登录已失效，请重新登录");
        return u;
    }

    /** The user of the token param, or null. */
    ShopState.User userOrNull() {
        return state.userOfToken(str("token"));
    }
}
