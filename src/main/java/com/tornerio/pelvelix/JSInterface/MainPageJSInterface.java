/*
 * Receives calls from the home page's JavaScript and turns each into native navigation. Most
 * methods parse a JSON argument with the shared Jackson mapper, copy fields into Intent extras and
 * start WebViewActivity; a few open the address, cart or login screens directly, and one shows a
 * product dialog. Every method works through mActivity, the host activity taken from the fragment
 * at construction. Bridge calls arrive off the main thread, so the dialog path hops to the UI
 * thread while the others only call startActivity. Parse failures are caught and printed, so
 * malformed JSON opens nothing.
 */
package com.tornerio.pelvelix.JSInterface;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.tornerio.pelvelix.activities.LoginActivity;
import com.tornerio.pelvelix.activities.SelectAddressActivity;
import com.tornerio.pelvelix.activities.ShoppingCarActivity;
import com.tornerio.pelvelix.activities.WebViewActivity;
import com.tornerio.pelvelix.dialog.GoodsDetailDialog;
import com.tornerio.pelvelix.fragments.MainPageFragment;
import com.pelvelix.baselib.activity.BaseActivity;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.common.AppConstants;
import com.pelvelix.entity.firstPage.ItemList;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

public class MainPageJSInterface extends BaseJSInterface {

    private MainPageFragment fragment;

    /**
     * The fragment must be attached when this is built: getActivity() supplies the activity, and
     * the cast requires it to be a BaseActivity.
     */
    public MainPageJSInterface(MainPageFragment fragment) {
        super((BaseActivity) fragment.getActivity());
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void openHeader() {
        Intent intent = new Intent(mActivity, SelectAddressActivity.class);
        mActivity.startActivity(intent);

    }

    @JavascriptInterface
    public void openBanner(String banener) {
        try {
            // Expects an object with targetUrl and title; both are read as text and become the url
            // and title extras of the web page.
            JsonNode result = JsonUtils.getMapper().readTree(banener);
            Intent intent = new Intent(mActivity, WebViewActivity.class);
            intent.putExtra("url", result.get("targetUrl").asText());
            intent.putExtra("title", result.get("title").asText());
            mActivity.startActivity(intent);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openCategory(String category) {
        try {
            JsonNode json = JsonUtils.getMapper().readTree(category);
            Intent intent = new Intent(mActivity, WebViewActivity.class);
            // The page URL is the fixed category page; the chosen categoryId travels separately in
            // the arg extra, with categoryName as the title.
            intent.putExtra("url", AppConstants.CATEGORY_URL);
            intent.putExtra("arg", json.get("categoryId").asText());
            intent.putExtra("title", json.get("categoryName").asText());
            mActivity.startActivity(intent);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openActivity(String target) {
        try {
            JsonNode json = JsonUtils.getMapper().readTree(target);
            // Only the exact name 免费服务 opens the free-service page; any other activityName,
            // including an empty one, opens the news page titled 便民资讯.
            if (json.get("activityName").asText().equals("免费服务")) {
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("url", AppConstants.FREE_SERVICE_URL);
                intent.putExtra("title", "免费服务");
                mActivity.startActivity(intent);
            } else {
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("url", AppConstants.NEWS_URL);
                intent.putExtra("title", "便民资讯");
                mActivity.startActivity(intent);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openHdlb(String target) {
        try {
            // Same extraction as openBanner: targetUrl and title from the argument become the web
            // page's url and title.
            JsonNode result = JsonUtils.getMapper().readTree(target);
            Intent intent = new Intent(mActivity, WebViewActivity.class);
            intent.putExtra("url", result.get("targetUrl").asText());
            intent.putExtra("title", result.get("title").asText());
            mActivity.startActivity(intent);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开查看商品详情弹框
     *
     * @param shop
     */
    @JavascriptInterface
    public void openShop(final String shop) {

        try {
            // The dialog has to be created on the UI thread, so parsing and showing are posted
            // there. The surrounding try only covers posting the Runnable, not the work it does
            // later.
            this.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Today's detail dialog takes the item and adds to the cart itself.
                    ItemList item = JsonUtils.fromJson(shop, ItemList.class);
                    GoodsDetailDialog.showDialog(mActivity, item);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param exhibit 展品页跳转
     */
    @JavascriptInterface
    public void activeleft(String exhibit) {
        try {
            // Only exhibitName is taken, as the title; the page loaded is the fixed exhibit URL
            // whatever exhibit was tapped.
            JsonNode json = JsonUtils.getMapper().readTree(exhibit);
            Intent intent = new Intent(mActivity, WebViewActivity.class);
            intent.putExtra("title", json.get("exhibitName").asText());
            intent.putExtra("url", AppConstants.EXHIBIT_URL);
            mActivity.startActivity(intent);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * @param tohodo 更多的跳转
     */
    @JavascriptInterface
    public void tomorehodo(String tohodo) {
        try {
            // The parsed tree is not kept; parsing only decides whether the page opens, since
            // malformed JSON throws before the intent is built.
            JsonUtils.getMapper().readTree(tohodo);
            Intent intent = new Intent(mActivity, WebViewActivity.class);
            intent.putExtra("title", "更多活动");
            intent.putExtra("url", AppConstants.MORE_ACTIVITY_URL);
            mActivity.startActivity(intent);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void goShoppingCar() {
        // Opens the native cart screen with no argument and no login check.
        Intent intent = new Intent(mActivity, ShoppingCarActivity.class);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void gohuoDXQ(String homeindex) {
        try {
            // Same handling as activeleft: the homeindex argument's exhibitName becomes the title
            // of the fixed exhibit page.
            JsonNode json = JsonUtils.getMapper().readTree(homeindex);
            Intent intent = new Intent(mActivity, WebViewActivity.class);
            intent.putExtra("title", json.get("exhibitName").asText());
            intent.putExtra("url", AppConstants.EXHIBIT_URL);
            mActivity.startActivity(intent);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void gotouser() {
        // Opens the login screen whatever the current login state.
        Intent intent = new Intent(mActivity, LoginActivity.class);
        mActivity.startActivity(intent);
    }

}
