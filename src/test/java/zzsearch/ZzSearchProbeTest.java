package zzsearch;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvelix.utils.ApiConfig;
import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.ImageRuleActivity;
import com.tornerio.pelvelix.activities.PresentActivity;
import com.tornerio.pelvelix.activities.TextRuleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import server.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZzSearchProbeTest {
    @Test
    public void probe() throws Exception {
        ShopServer s = new ShopServer(0).start();
        ApiConfig.pelvelixApiUrl = s.apiUrl();
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TextRuleActivity.class).putExtra("data", "规则文字");
        ActivityController<TextRuleActivity> c = Robolectric.buildActivity(TextRuleActivity.class, i).setup();
        System.out.println("PROBE text=" + ((TextView) c.get().findViewById(R.id.tv_rule_text)).getText() + " title=" + ((TextView) c.get().findViewById(R.id.tv_title)).getText());
        Intent i2 = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ImageRuleActivity.class).putExtra("data", s.baseUrl() + "/img/A2-rule.png");
        ActivityController<ImageRuleActivity> c2 = Robolectric.buildActivity(ImageRuleActivity.class, i2).setup();
        for (int k = 0; k < 50; k++) { ShadowLooper.idleMainLooper(); Thread.sleep(20); }
        ImageView iv = c2.get().findViewById(R.id.iv_rule);
        System.out.println("PROBE iv lp=" + iv.getLayoutParams().width + "x" + iv.getLayoutParams().height);
        Intent i3 = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PresentActivity.class).putExtra("ruleId", "R1").putExtra("title", "t");
        ActivityController<PresentActivity> c3 = Robolectric.buildActivity(PresentActivity.class, i3).setup();
        for (int k = 0; k < 50; k++) { ShadowLooper.idleMainLooper(); Thread.sleep(20); }
        android.support.v7.widget.RecyclerView rv = ((com.handmark.pulltorefresh.library.PullToRefreshRecyclerView) c3.get().findViewById(R.id.pull_to_refresh)).getRefreshableView();
        System.out.println("PROBE presents=" + rv.getAdapter().getItemCount() + " calls=" + s.calls());
        s.stop();
    }
}
