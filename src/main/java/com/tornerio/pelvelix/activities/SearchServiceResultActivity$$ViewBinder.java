/*
 * Assigns the six views of a SearchServiceResultActivity from their layout ids and sets them to
 * null again on unbind. Each lookup goes through Finder.findRequiredView and castView, so a
 * missing view or a view of the wrong class fails at bind time, with the quoted field name in the
 * error message. No click listeners are attached here; the activity registers its own in initView,
 * which relies on these fields already being set.
 */
package com.tornerio.pelvelix.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class SearchServiceResultActivity$$ViewBinder<T extends SearchServiceResultActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rlBack = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'"));
        target.etSearchKey = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_search_key, "field 'etSearchKey'"), R.id.et_search_key, "field 'etSearchKey'"));
        target.llKeyWords = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_key_words, "field 'llKeyWords'"), R.id.ll_key_words, "field 'llKeyWords'"));
        target.rlRight = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'"), R.id.rl_right, "field 'rlRight'"));
        target.rcyResult = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rcy_result, "field 'rcyResult'"), R.id.rcy_result, "field 'rcyResult'"));
        target.rl_empty = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'"), R.id.rl_empty, "field 'rl_empty'"));
    }
    
    public void unbind(T target) {
        target.rlBack = null;
        target.etSearchKey = null;
        target.llKeyWords = null;
        target.rlRight = null;
        target.rcyResult = null;
        target.rl_empty = null;
    }
}
