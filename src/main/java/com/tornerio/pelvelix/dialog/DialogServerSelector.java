/*
 * Lets the user pick the backend server. A radio choice or a typed address is written into the
 * static ApiConfig fields and saved under BASE_SERVER_URL with SPHelper. initViews must bind the
 * views before it sets the group listener. onCheckedChanged records the chosen address in
 * selectedServer, and onViewClicked reads it when OK is tapped.
 */
package com.tornerio.pelvelix.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.SPHelper;
import com.tornerio.pelvelix.base.Utils.ToastHelper;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.DialogHelper;
import com.tornerio.pelvelix.view.ClearEditText;
import com.pelvelix.utils.ApiConfig;

public class DialogServerSelector extends DialogHelper implements RadioGroup.OnCheckedChangeListener{

    private String selectedServer;
    private String selectedWebUrl;

    ClearEditText etManualServer;
    RadioGroup radioGroup;

    public DialogServerSelector(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_server_selector;
    }

    @Override
    protected void initViews(View v) {
        // Binding first fills etManualServer and radioGroup, which the next line and onViewClicked
        // both depend on.
        ButterKnife.bind(this,v);
        radioGroup.setOnCheckedChangeListener(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                String mannualServer = etManualServer.getText().toString();
                // With no radio choice and an empty text field, tapping OK only shows a toast and
                // the dialog stays open.
                if(TextUtils.isEmpty(selectedServer) && TextUtils.isEmpty(mannualServer)){
                    ToastHelper.show(activity,"请先选择或者设置服务其");
                    break;
                }
                // A typed address takes precedence over the radio choice.
                if(!TextUtils.isEmpty(mannualServer)){
                    selectedServer = mannualServer;
                }
                ApiConfig.apiDomain = selectedServer;
                ApiConfig.domain = selectedServer;
                ApiConfig.pelvelixApiUrl = ApiConfig.apiDomain + "/pelvelix";

                SPHelper.saveData(activity,"BASE_SERVER_URL",selectedServer);
                cancel();

                break;
            case R.id.btn_cancel:
                cancel();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Ids not listed here leave selectedServer as it was, and so does -1 when the group is
        // cleared.
        switch (i){
            case R.id.rb_release_server_http:
                selectedServer = "http://release.server.example";
                break;

            case R.id.rb_release_server_https:
                selectedServer = "https://release.server.example";
                break;
            case R.id.rb_release_server_198_http:
                selectedServer = "http://203.0.113.198:8080";
                break;
            case R.id.rb_release_server_71_http:
                selectedServer = "http://203.0.113.71:8080";
                break;
            case R.id.rb_release_server_204_http:
                selectedServer = "http://203.0.113.204:8080";
                break;
            case R.id.rb_release_server_32_http:
                selectedServer = "http://203.0.113.32:8080";
                break;
        }
    }
}
