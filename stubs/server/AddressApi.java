package server;

/**
 * Stand-in for the shop server's address paths (not served by any registry): a user's delivery
 * addresses, each tied to the store that delivers there. The first address, and any saved with
 * isDefault "1", becomes the default (the others lose it).
 */
final class AddressApi extends Api {

    AddressApi(ShopServer server) {
        super(server);
    }

    @Override
    void register(ShopServer.Router r) {
        r.on("/app/addr/list.do", req -> Json.ok(views.addresses(req.user())));
        r.on("/app/addr/add.do", this::add);
        r.on("/app/addr/reset.do", this::edit);
        r.on("/app/addr/del.do", this::delete);
    }

    Object add(Req req) {
        ShopState.User u = req.user();
        ShopState.Address a = new ShopState.Address(state.nextId("A"), state.now());
        fill(a, req, req.need("receivePhone"));
        u.addresses.add(a);
        makeDefault(u, a, "1".equals(req.str("isDefault")) || u.addresses.size() == 1);
        return Json.ok(views.address(a));
    }

    /** Edits by custAddrId; the phone comes as "receviePhone" (as the app spells it) or "receivePhone". */
    Object edit(Req req) {
        ShopState.User u = req.user();
        ShopState.Address a = u.address(req.need("custAddrId"));
        if (a == null) throw new Json.ApiError(400, "地址不存在");
        String phone = req.str("receviePhone").isEmpty() ? req.str("receivePhone") : req.str("receviePhone");
        fill(a, req, phone.isEmpty() ? a.receivePhone : phone);
        makeDefault(u, a, "1".equals(req.str("isDefault")));
        return Json.ok(views.address(a));
    }

    Object delete(Req req) {
        ShopState.User u = req.user();
        ShopState.Address a = u.address(req.need("addressId"));
        if (a == null) throw new Json.ApiError(400, "地址不存在");
        u.addresses.remove(a);
        if (a.isDefault && !u.addresses.isEmpty()) u.addresses.get(0).isDefault = true;
        return Json.ok();
    }

    private void fill(ShopState.Address a, Req req, String phone) {
        a.receiver = req.need("receiver");
        a.receivePhone = phone;
        a.city = req.str("city");
        a.detailAddr = req.need("detailAddr");
        String storeId = req.str("storeId");
        if (data.store(storeId) == null) throw new Json.ApiError(400, "该地址不在配送范围内");
        a.storeId = storeId;
        a.label = req.str("label");
    }

    private static void makeDefault(ShopState.User u, ShopState.Address a, boolean on) {
        if (on) {
            for (ShopState.Address x : u.addresses) x.isDefault = false;
        }
        a.isDefault = on;
    }
}
