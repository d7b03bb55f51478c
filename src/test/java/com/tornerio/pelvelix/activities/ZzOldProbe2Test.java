package com.tornerio.pelvelix.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.pelvelix.entity.MessageDiscount;
import com.pelvelix.entity.firstPage.GoodsTopic;
import com.pelvelix.entity.orderData.OrderResult;
import com.pelvelix.utils.JsonUtils;
import com.tornerio.pelvelix.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZzOldProbe2Test {

    static Activity probe(Class<? extends Activity> cls, Intent extras) {
        int before = AppHarness.server().calls().size();
        try {
            Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
            if (extras != null) i.putExtras(extras);
            Activity a = Robolectric.buildActivity(cls, i).setup().get();
            for (int k = 0; k < 20; k++) AppHarness.idle();
            List<String> calls = AppHarness.server().calls();
            System.out.println("PROBE " + cls.getSimpleName() + " OK texts=" + AppHarness.texts(a) + " calls=" + calls.subList(before, calls.size()));
            return a;
        } catch (Throwable t) {
            System.out.println("PROBE " + cls.getSimpleName() + " FAIL " + t);
            t.printStackTrace(System.out);
            return null;
        }
    }

    @Test
    public void probeAll() throws Exception {
        MainActivity main = AppHarness.startApp();
        AppHarness.login("13800138000", "123456");
        OrderKit.api("/app/cart/add.do?storeId=S001&itemId=G1001&total=2");
        HashMap<String, HashMap<String, GoodsTopic>> px = main.getPaiXvFromCache();
        System.out.println("PAIXU " + (px == null ? null : px.keySet()));
        ArrayList<GoodsTopic> topics = new ArrayList<>();
        if (px != null) for (HashMap<String, GoodsTopic> m : px.values()) topics.addAll(m.values());
        System.out.println("TOPICS " + topics.size());
        Bundle b = new Bundle();
        b.putSerializable("moreActivity", topics);
        probe(MoreActivitys.class, new Intent().putExtra("bundle", b));
        if (!topics.isEmpty()) probe(ActivityDetailActivity.class, new Intent().putExtra("data", topics.get(0)));
        JsonNode msgs = OrderKit.api("/app/cust/message.do");
        System.out.println("MSGS " + msgs);
        probe(MessageDiscountActivity.class, null);
        probe(MessageValueActivity.class, null);
        probe(ShoppingCarActivity.class, null);
        probe(ShoppingCartNewActivity.class, null);
        probe(SearchStoreActivity.class, null);
        probe(CollectionListActivity.class, null);
        probe(BorrowActivity.class, null);
        probe(ConsultActivity.class, null);
        probe(ActivityActivity.class, null);
        probe(SearchBianMingZiXunActivity.class, null);
        probe(FreeServiceActivity.class, null);
        probe(TicketWebViewActivity.class, null);
    }
}
