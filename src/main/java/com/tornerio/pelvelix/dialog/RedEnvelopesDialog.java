/*
 * Lists the caller's red envelopes in a vertical list inside a 260 dp cancelable dialog, under a
 * heading that gives how many were received. The close icon only dismisses the dialog. The query
 * button dismisses it and opens the red bag activity.
 */
package com.tornerio.pelvelix.dialog;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.RedBagActivity;
import com.tornerio.pelvelix.adapter.RedEnvelopAdapter;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.DialogHelper;
import com.pelvelix.entity.RedBag;

import java.util.ArrayList;

public class RedEnvelopesDialog extends DialogHelper {
    RecyclerView rcyRedBag;
    ImageView ivBg;
    TextView tvRedBagCounter;
    /**
     * Supplied at construction and handed to the adapter as is. It must be non-null because
     * initViews reads its size.
     */
    private ArrayList<RedBag> redBags;
    private RedEnvelopAdapter adapter;

    public RedEnvelopesDialog(BaseActivity activity, ArrayList<RedBag> redBags) {
        super(activity);
        this.redBags=redBags;
        this.initDialog();
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getWidth() {
        return DensityUtil.dip2px(activity,260);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_red_envelop;
    }

    @Override
    protected void initViews(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rcyRedBag.setLayoutManager(manager);
        adapter = new RedEnvelopAdapter(activity, redBags);
        rcyRedBag.setAdapter(adapter);
        // The heading embeds the list size, so three envelopes put 3 into the text.
        tvRedBagCounter.setText("恭喜您收到"+redBags.size()+"个红包");
    }

    public void onViewClicked(View view) {
        // One handler serves both bound views, and any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_close:
                cancel();
                break;
            case R.id.btn_query_red_bag:
                // The dialog is cancelled before the red bag activity is started from the dialog's
                // activity.
                cancel();
                Intent intent = new Intent(activity, RedBagActivity.class);
                activity.startActivity(intent);
                break;
        }
    }
}
