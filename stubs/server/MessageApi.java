package server;

import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the shop server's message paths (not served by any registry): the user's messages
 * (type 0 system, 1 activity; status 0 unread, 1 read), newest first, marking read and deleting;
 * plus the older screens' paths (message.do, message/update.do, message/batch/update.do).
 */
final class MessageApi extends Api {

    MessageApi(ShopServer server) {
        super(server);
    }

    @Override
    void register(ShopServer.Router r) {
        r.on("/app/cust/getmessage.do", this::list);
        r.on("/app/cust/updatemessage.do", req -> mark(req.user(), req.list("ids", ",")));
        r.on("/app/cust/delmessage.do", this::delete);
        r.on("/app/cust/message.do", this::listOld);
        r.on("/app/cust/message/update.do", req -> mark(req.user(), req.list("id", ",")));
        r.on("/app/cust/message/batch/update.do", req -> mark(req.user(), null));
    }

    private List<ShopState.Msg> newestFirst(ShopState.User u, String type) {
        List<ShopState.Msg> out = new ArrayList<>();
        for (ShopState.Msg m : u.messages) {
            if (type.isEmpty() || String.valueOf(m.type).equals(type)) out.add(0, m);
        }
        return out;
    }

    /** SysMsg {list: [ListBySysMsg]}, filtered by type, paged by curPage/pageSize. */
    Object list(Req req) {
        ShopState.User u = req.user();
        ArrayNode list = Json.arr();
        for (ShopState.Msg m : page(newestFirst(u, req.str("type")), req, "curPage")) {
            list.add(Json.obj("id", m.id, "messageTitle", m.title, "messageContent", m.content, "messageType", m.type,
                    "createTime", m.createTime, "status", m.status));
        }
        return Json.ok(Json.obj("list", list));
    }

    /** Older Message {list: [MessageDiscount]}. */
    Object listOld(Req req) {
        ArrayNode list = Json.arr();
        for (ShopState.Msg m : newestFirst(req.user(), "")) {
            list.add(Json.obj("id", m.id, "messageContent", m.content, "createTime", m.createTime, "status", m.status));
        }
        return Json.ok(Json.obj("list", list));
    }

    /** Marks the messages of ids read (all when ids is null). */
    private Object mark(ShopState.User u, List<String> ids) {
        for (ShopState.Msg m : u.messages) {
            if (ids == null || ids.contains(String.valueOf(m.id))) m.status = 1;
        }
        return Json.ok();
    }

    Object delete(Req req) {
        ShopState.User u = req.user();
        List<String> ids = req.list("ids", ",");
        if (ids.isEmpty()) throw new Json.ApiError(400, "缺少参数ids");
        u.messages.removeIf(m -> ids.contains(String.valueOf(m.id)));
        return Json.ok();
    }
}
