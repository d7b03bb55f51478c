/*
 * Collects an order remark from quick-remark checkboxes plus free text and returns it as the
 * "data" extra. The presenter supplies the quick remarks through queryRemarkSucc, which builds one
 * checkbox per entry and restores the checked labels and typed text that onDestroy saved under the
 * two preference keys. A TextWatcher reverts input detected as emoji to the last accepted text. On
 * confirm, typed text and checked labels are joined with full-width commas into the remark field,
 * which addRemarkSucc and addFail also return when the typed text is sent to the presenter.
 */
package com.tornerio.pelvelix.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.ipresenter.activity.IOrderRemarkActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IOrderRemarkActivity;
import com.tornerio.pelvelix.util.EmojiUtil;
import com.tornerio.pelvelix.view.SearchHistoryView;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.utils.Remark;

import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class OrderRemarksActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, IOrderRemarkActivity {

    /**
     * Preference keys for the "-"-joined checked labels and for the raw input text.
     */
    public static final String KEY_CHECKBOX_CONTENT = "KEY_CHECKBOX_CONTENT", KEY_INPUT_CONTENT = "KEY_INPUT_CONTENT";


    SearchHistoryView rgRemark;
    EditText cetRemark;
    Button btnOk;
    private String remark;
    private boolean isHashQuickRemark;//是否有快捷留言
    private boolean resetText;//重置输入内容
    private String inputAfterText;//上次正确输入的内容
    @FieldMarker
    private IOrderRemarkActivityPresenter presenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_remark;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTitle("备注");
        setUmengName("备注");
        presenter.queryOrderRemark();
        cetRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot the text before each edit so it can be restored; skipped while a reset
                // is in progress so the snapshot keeps the last accepted text.
                if (!resetText) {
                    inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag absorbs only the callback from setText(""); the following append fires
                // again with the flag cleared, so the restored text is checked like normal input.
                if (resetText) {
                    resetText = false;
                } else {
                    if (!TextUtils.isEmpty(s) && EmojiUtil.isEmoji(s.toString())) {
                        toast("不支持输入Emoji表情符号");
                        resetText = true;
                        // Clearing and then appending leaves the cursor at the end of the restored
                        // text.
                        cetRemark.setText("");
                        cetRemark.append(inputAfterText);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Null or blank entries get no checkbox, so the container may hold fewer children than the
     * list has items.
     */
    private void getReamrkItems(List<String> orderRemark) {
        String value = readFromSP(KEY_CHECKBOX_CONTENT);
        for (int i = 0; i < orderRemark.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_quick_remark, null);
            final CheckBox checkBox = (CheckBox) view.findViewById(R.id.tv_remark);
            String remark = orderRemark.get(i);
            if (remark != null && !TextUtils.isEmpty(remark.trim())) {
                checkBox.setText(remark);
                checkBox.setTag(remark);
                checkBox.setOnCheckedChangeListener(this);
                rgRemark.addView(view);
                // The listener is attached before setChecked, so restoring a box also sets
                // isHashQuickRemark. The check matches the remark as a whole entry of the saved
                // "-"-joined text.
                if (!TextUtils.isEmpty(value) && ("-" + value).contains("-" + remark + "-")) {
                    checkBox.setChecked(true);
                }
            }
        }
        // Saved input is restored after the boxes, again with setText("") then append so the
        // cursor ends up at the end.
        String input = readFromSP(KEY_INPUT_CONTENT);
        if (!TextUtils.isEmpty(input)) {
            cetRemark.setText("");
            cetRemark.append(input);
        }
    }


    public void onViewClicked(View view) {
        // Kept in a field because addRemarkSucc and addFail return this same value later.
        remark = cetRemark.getText().toString().trim();
        if (!TextUtils.isEmpty(remark)) {
            final String finalRemark = new String(remark);
            presenter.addOrderRemark(finalRemark);
        }
        if (!TextUtils.isEmpty(remark) && isHashQuickRemark) {//有输入内容和快捷备注
            remark = remark + "，";
        }
        if (isHashQuickRemark) {
            // Labels are appended in display order, each followed by a comma: text "少辣" with box
            // "不要葱" checked gives "少辣，不要葱，", which the trim below turns into "少辣，不要葱".
            for (int i = 0; i < rgRemark.getChildCount(); i++) {
                View currentView = rgRemark.getChildAt(i);
                CheckBox checkBox = (CheckBox) currentView.findViewById(R.id.tv_remark);
                if (currentView != null && checkBox.isChecked()) {
                    remark += checkBox.getText().toString() + "，";
                }
            }
        }
        // Removes one trailing full-width comma, the one left by the last label or by text with no
        // checked box.
        if (remark.endsWith("，")) {
            remark = remark.substring(0, remark.length() - 1);
        }
        Intent intent = new Intent();
        intent.putExtra("data", remark);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void queryRemarkSucc(Remark remark) {
        if (remark != null && remark.getOrderRemark() != null && remark.getOrderRemark().size() > 0) {
            getReamrkItems(remark.getOrderRemark());
        }
    }

    @Override
    public void addRemarkSucc() {
        Intent intent = new Intent();
        intent.putExtra("data", remark);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void addFail() {
        Intent intent = new Intent();
        intent.putExtra("data", remark);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        //保存复选框的状态
        StringBuilder stringBuilder = new StringBuilder();
        // Each checked label is written followed by "-", e.g. "A-B-", the form getReamrkItems
        // matches after prefixing "-".
        for (int i = 0; i < rgRemark.getChildCount(); i++) {
            View currentView = rgRemark.getChildAt(i);
            CheckBox checkBox = (CheckBox) currentView.findViewById(R.id.tv_remark);
            if (checkBox != null && checkBox.isChecked()) {
                stringBuilder.append(checkBox.getText().toString()).append("-");
            }
        }

        saveToSP(KEY_CHECKBOX_CONTENT, stringBuilder.toString());
        saveToSP(KEY_INPUT_CONTENT, cetRemark.getText().toString());
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking one box rescans all boxes, since another may still be checked; checking any
        // box sets the flag directly.
        if (!isChecked) {//一个为false再遍历一遍
            for (int i = 0; i < rgRemark.getChildCount(); i++) {
                View currentView = rgRemark.getChildAt(i);
                CheckBox checkBox = (CheckBox) currentView.findViewById(R.id.tv_remark);
                if (currentView != null && checkBox.isChecked()) {
                    isHashQuickRemark = true;
                    return;
                }
            }
            isHashQuickRemark = false;
        } else {//只要有一个为true，为真
            isHashQuickRemark = true;
        }
    }
}
