/*
 * A yes/no confirmation dialog for removing items from the shopping car, built on the app's
 * DialogHelper. The constructor builds the views at once, so setMsg and setBtnYESText work right
 * away. Pressing yes hands the stored item ids to an ICarDialogPresenter and closes the dialog,
 * and pressing no just closes it. clickRemoveItem, from ICarDialog, passes the result on to any
 * CallBack that has been registered.
 */
package com.tornerio.pelvelix.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.DialogHelper;
import com.tornerio.pelvelix.ipresenter.dialog.ICarDialogPresenter;
import com.tornerio.pelvelix.iviews.dialog.ICarDialog;
import com.pelvelix.annotation.Inject2;

public class CarDialog extends DialogHelper implements ICarDialog{

    /**
     * These three views are assigned in initViews, which runs during the constructor, and they
     * stay null if an id is missing from the layout.
     */
    Button mBtnYes;
    Button mBtnNo;
    TextView mTvMsg;
    /**
     * Stored, but the text view is updated directly in setMsg and nothing here reads this field
     * back.
     */
    private String msg;
    /**
     * Ids of the items to remove, passed as one string; a null or empty value makes the yes button
     * only close the dialog.
     */
    private String itemIds;
    /**
     * May stay null, and clickRemoveItem checks for that before calling it.
     */
    private CallBack callBack;
    /**
     * Can be called at any time before clickRemoveItem, and a later call replaces the earlier
     * callback.
     */
    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }
    @Inject2
    private ICarDialogPresenter iCarDialogPresenter;

    /**
     * The activity must be a BaseActivity, otherwise the cast throws
     * ClassCastException.
     */
    public CarDialog(String itemIds, Activity activity) {
        super((BaseActivity) activity);
        this.itemIds = itemIds;
        // Built now: setMsg and setBtnYESText are called before show().
        initDialog();
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_exit_app;
    }

    @Override
    protected void initViews(View view) {
        // Both buttons and the message come from the dialog_exit_app layout, so its ids must stay
        // btn_exit, btn_cancel_exit and tv_msg.
        mBtnYes = (Button) view.findViewById(R.id.btn_exit);
        mBtnNo = (Button) view.findViewById(R.id.btn_cancel_exit);
        mTvMsg = (TextView) view.findViewById(R.id.tv_msg);
        mBtnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onYesClick();
            }
        });
        mBtnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The no button closes the dialog without asking the presenter to remove anything.
                cancel();
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

public interface CallBack{
    /**
     * Takes no arguments, so the listener learns only that removal was reported, not which items
     * were removed.
     */
    void onResult();
}
    /**
     * Example: with itemIds "" or null the presenter is skipped and the dialog just closes. With
     * any non-empty string the whole string goes to removeItem first, and the dialog then closes
     * either way.
     */
    void onYesClick() {
        if (!TextUtils.isEmpty(itemIds)) {
            iCarDialogPresenter.removeItem(itemIds);
        }
        cancel();
    }

    public void setMsg(String msg) {
        this.msg = msg;
        // Safe right after construction, since initDialog already assigned mTvMsg; a null msg is
        // passed straight to setText.
        mTvMsg.setText(msg);
    }

    @Override
    public void clickRemoveItem() {
        if (callBack!=null) {
            callBack.onResult();
        }
    }

    /**
     * Null or empty text keeps the layout's label.
     */
    public void setBtnYESText(String text) {
        if (!TextUtils.isEmpty(text)){
            mBtnYes.setText(text);
        }
    }
}
