/*
 * Sends a cart quantity reset for one item and tells the view when the server accepts it. onCarAdd
 * builds and sends the request. The reply comes back through onRequestSuccess, which forwards it
 * to the view's onCarAdd or to the failure path.
 */
package com.tornerio.pelvelix.presenters.parts;

import com.tornerio.pelvelix.ipresenter.parts.ICarViewPresenter;
import com.tornerio.pelvelix.iviews.parts.ICarView;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.business.RequestSender;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.shoppingCart.AppCartList;

import java.util.HashMap;

public class CarViewPresenter extends BasePresenter<ICarView> implements ICarViewPresenter {


    public CarViewPresenter(ICarView iView) {
        super(iView);
    }


    /**
     * @param cartList 商品
     * @param type     商品数量
     */
    @Override
    public void onCarAdd(AppCartList cartList, int type) {
        HashMap<String, Object> mParams = new HashMap<String, Object>();
        mParams.put("itemId", cartList.getItemId());
        mParams.put("presentType", "0");
        // The count goes over as a string: a type of 3 is sent as total "3", with presentType
        // fixed at "0".
        mParams.put("total", String.valueOf(type));
        RequestSender.sendRequest(1001, "/app/cart/resetVersion2.do", mParams, this);
    }


    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        switch (result.getRequestCode()) {
            case 1001:
                // Both the Result's own code and the code field inside the JSON body must be 200;
                // if either one fails, the reply goes to onRequestFail.
                if (result.getCode() == 200) {
                    int code = JsonUtils.getMapper().readTree(result.getResponse()).get("code").asInt();
                    if (code == 200) {
                        iView.onCarAdd(result);
                    } else {
                        onRequestFail(result);
                    }
                } else
                    onRequestFail(result);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestFail(Result result) {
        super.onRequestFail(result);
    }
}
