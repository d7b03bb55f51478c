/*
 * Checks for a newer app version. onCheck posts the location and region as a form tagged 1001.
 * onRequestSuccess parses the result node into a VersionInfo and hands it to the view. A bad HTTP
 * code or body code goes to onRequestFail.
 */
package com.tornerio.pelvelix.presenters.parts;

import com.tornerio.pelvelix.ipresenter.parts.ICheckForUpdateViewPresenter;
import com.tornerio.pelvelix.iviews.parts.ICheckForUpdateView;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.VersionInfo;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;

/**
 * 检查更新P层
 */
@SuppressWarnings("unchecked")
public class CheckForUpdateViewPresenter extends BasePresenter<ICheckForUpdateView> implements
        ICheckForUpdateViewPresenter {

    public CheckForUpdateViewPresenter(ICheckForUpdateView iView) {
        super(iView);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        int requestCode = result.getRequestCode();
        // The body is parsed before the switch, so the parse runs before either code check.
        JsonNode jsonNode = JsonUtils.getMapper().readTree(result.getResponse());
        switch (requestCode) {
            case 1001:
                if (result.getCode() == 200) {
                    if (jsonNode.get("code").asInt() == 200) {
                        JsonNode node = jsonNode.get("result");
                        VersionInfo model = JsonUtils.readParser(node.traverse(), VersionInfo.class);
                        iView.onCheckForUpdateSuccess(model);
                    } else {
                        onRequestFail(result);
                    }
                } else {
                    onRequestFail(result);
                }
                break;
        }
    }

    /**
     * x and y are joined into point, so 120.5 and 30.25 give "120.5,30.25". storeType is always
     * "4", and area is sent under the key district.
     */
    @Override
    public void onCheck(double x, double y, String province, String city, String area) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("storeType", "4");
        params.put("point", String.valueOf(x) + "," + String.valueOf(y));
        params.put("province", province);
        params.put("city", city);
        params.put("district", area);
        HttpRequests.postFormWithCode(1001, "/client/open/queryVersion.do", params, this);
    }
}
