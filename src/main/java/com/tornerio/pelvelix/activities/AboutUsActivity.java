/*
 * Shows the about screen. It sets the title and analytics name, fills the version label from
 * PhoneUtils as "versionName-versionCode", and opens SearchActivity when the label is tapped. The
 * layout comes from getContentLayoutId, and mTvVersion is filled through the @Bind annotation
 * before onActivityCreated uses it.
 */
package com.tornerio.pelvelix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.pelvelix.utils.PhoneUtils;

public class AboutUsActivity extends BaseActivity {

    @Bind(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("关于我们");
        setUmengName("关于我们");

        String versionName = PhoneUtils.getVersionName(this);
        String versionCode = PhoneUtils.getVersionCode(this);
        // Example: name "4.0.1" and code "40" give "4.0.1-40", shown after the fixed prefix.
        String version = versionName + "-" + versionCode;
        if(!TextUtils.isEmpty(version)){
            mTvVersion.setText("叮当来啦 "+version);
        }
        mTvVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getBaseContext() is used as the Intent context here instead of the activity
                // itself.
                Intent intent = new Intent(getBaseContext(), SearchActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * hhhhh extends both hhh and hhhh, and none of the three declares any members.
     */
    public interface hhhhh extends hhh, hhhh {}

    public interface hhh {}

    public interface hhhh {}
}
