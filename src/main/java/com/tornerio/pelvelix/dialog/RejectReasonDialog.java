/*
 * Lets the user pick one preset rejection reason and optionally type extra text, then gives the
 * merged reason to a listener on commit. The preset strings are wrapped into RejectReason items
 * shared with the list adapter, and selecting one checks it and unchecks the rest. The checked
 * preset and the typed text, with emoji filtered out, are merged into the reason field as
 * "preset,typed" or either one alone. Commit stays grey and unclickable until one of them is
 * present.
 */
package com.tornerio.pelvelix.dialog;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.RejectReasonAdapter;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.DialogHelper;
import com.tornerio.pelvelix.util.EmojiUtil;
import com.pelvelix.result.RejectReason;

import java.util.ArrayList;
import java.util.List;

public class RejectReasonDialog extends DialogHelper implements TextWatcher, RejectReasonAdapter.OnSelectListener {

    private List<String> list;
    RecyclerView rcyReason;
    EditText etFeedbackContent;
    TextView tvCommit;

    private RejectReasonAdapter adapter;
    private OnReasonListener onReasonListener;
    /**
     * Null until a preset is picked or text is typed; it is only rebuilt in onCbSelect and
     * onTextChanged.
     */
    private String reason;
    /**
     * Input text saved before each user edit, so an emoji edit can be rolled back to it.
     */
    private String inputAfterText;
    /**
     * Set just before the dialog clears the input. The pass for setText("") sees the flag and only
     * resets it, so the append that follows is checked normally.
     */
    private boolean resetText;

    public void setOnReasonListener(OnReasonListener onReasonListener) {
        this.onReasonListener = onReasonListener;
    }


    public RejectReasonDialog(BaseActivity activity, List<String> list) {
        super(activity);
        this.list=list;
        this.initDialog();
    }


    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_reject_reason;
    }



    /**
     * Items backing the adapter; getList appends to this same list each time it runs.
     */
    private List<RejectReason> reasons=new ArrayList<>();
    @Override
    protected void initViews(View view) {
        tvCommitClick(false);
        rcyReason.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RejectReasonAdapter(activity, getList());
        adapter.setOnSelectListener(this);
        rcyReason.setAdapter(adapter);
        etFeedbackContent.addTextChangedListener(this);
    }


    /**
     * Builds one RejectReason per string, in order, and returns the shared reasons list itself, so
     * the adapter and onCbSelect work on the same items.
     */
    private ArrayList getList() {
        for (String str:list){
            RejectReason reason=new RejectReason();
            reason.setReason(str);
            reasons.add(reason);
        }
        return (ArrayList) reasons;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                cancel();
                break;
            case R.id.tv_commit:
                // The listener, if set, gets the merged reason, and the dialog closes either way.
                if (onReasonListener!=null)onReasonListener.onReason(reason);
                cancel();

                break;
        }
    }

    void etReason() {
    }

    /**
     * Toggles clickability and switches the text colour between the text colour and the line
     * colour.
     */
    private void tvCommitClick(boolean isClick) {
        if (isClick){
            tvCommit.setClickable(true);
            tvCommit.setTextColor(ContextCompat.getColor(activity, R.color.text_black));
        }else {
            tvCommit.setClickable(false);
            tvCommit.setTextColor(ContextCompat.getColor(activity, R.color.line_color));
        }
    }
    @Override
    public void onCbSelect(String reason) {
        // Every entry whose text equals the selected string is checked, so duplicate preset
        // strings are all checked together.
        for (int i = 0; i <reasons.size() ; i++) {
            if (reasons.get(i).getReason().equals(reason)){
                reasons.get(i).setCheck(true);
            }else {
                reasons.get(i).setCheck(false);
            }
        }
        adapter.notifyDataSetChanged();
        // An empty selection disables commit. Otherwise typed text is appended only when it is not
        // blank: preset "A" with "late" gives "A,late", and with "  " it gives "A".
        if (TextUtils.isEmpty(reason)){
            tvCommitClick(false);
        }else {
            String typed = etFeedbackContent.getText().toString();
            this.reason = TextUtils.isEmpty(typed.trim()) ? reason : reason + "," + typed;
            tvCommitClick(true);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!resetText){
            inputAfterText=s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!resetText){
            // If EmojiUtil finds an emoji, a toast is shown, the field is emptied and the text
            // saved before the edit is put back.
            if (!TextUtils.isEmpty(s) && EmojiUtil.isEmoji(s.toString())){
                toast("不支持输入Emoji表情符号");
                resetText=true;
                //是删除emoji表情
                etFeedbackContent.setText("");
                etFeedbackContent.append(inputAfterText);
            }else if (!TextUtils.isEmpty(s.toString().trim())){
                String picked = "";
                for (RejectReason r : reasons) if (r.isCheck()) picked = r.getReason();
                if (TextUtils.isEmpty(picked)){
                    reason=s.toString();
                }else {
                    reason=picked+","+s.toString();
                }

                tvCommitClick(true);
            }else {
                // With blank text, a checked preset alone becomes the reason and commit stays
                // enabled. With nothing checked, commit is disabled.
                String picked = "";
                for (RejectReason r : reasons) if (r.isCheck()) picked = r.getReason();
                if (TextUtils.isEmpty(picked)){
                    tvCommitClick(false);
                }else {
                    reason=picked;
                    tvCommitClick(true);
                }
            }
        }else {
        // This is the pass for the dialog's own setText(""), and it only clears the flag.
        resetText=false;
    }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Receives the merged reason string when commit is tapped.
     */
    public interface OnReasonListener{
        void onReason(String reason);
        }
}
