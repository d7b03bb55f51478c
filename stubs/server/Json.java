package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;

/**
 * Stand-in for the shop server's JSON helpers (not served by any registry): the mapper, the
 * {@code {code, msg, result}} envelope the app reads, object/array builders and money values.
 */
final class Json {

    static final ObjectMapper MAPPER = new ObjectMapper();

    static final int OK = 200;
    /** Body code the app treats as "login expired" (offline dialog, then LoginActivity). */
    static final int TOKEN_INVALID = 40008;
    /** Body code for a login ended by a password reset (the same offline dialog). */
    static final int PASSWORD_CHANGED = 40014;
    /** Body code for a refused request (toasted by the app). */
    static final int REFUSED = 33333;

    private Json() {
    }

    /** {code: 200, msg, result}. */
    static ObjectNode ok(Object result) {
        ObjectNode n = envelope(OK, "操作成功");
        n.set("result", tree(result));
        return n;
    }

    /** {code: 200, msg} without a result. */
    static ObjectNode ok() {
        return envelope(OK, "操作成功");
    }

    static ObjectNode envelope(int code, String msg) {
        ObjectNode n = MAPPER.createObjectNode();
        n.put("code", code);
        n.put("msg", msg);
        return n;
    }

    /** An object from key, value pairs; values go through {@link #tree}. */
    static ObjectNode obj(Object... keyValues) {
        ObjectNode n = MAPPER.createObjectNode();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            n.set((String) keyValues[i], tree(keyValues[i + 1]));
        }
        return n;
    }

    static ArrayNode arr() {
        return MAPPER.createArrayNode();
    }

    static JsonNode tree(Object value) {
        if (value instanceof JsonNode) return (JsonNode) value;
        return MAPPER.valueToTree(value);
    }

    /** Cents as a yuan number (1250 -> 12.5). */
    static double money(long cents) {
        return cents / 100.0;
    }

    /** Cents as a yuan text with two decimals (1250 -> "12.50"). */
    static String moneyText(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    /** A refused request: the handler's answer becomes {code, msg}. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
