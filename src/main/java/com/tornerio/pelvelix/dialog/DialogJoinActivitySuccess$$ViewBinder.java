/*
 * Connects a DialogJoinActivitySuccess to its layout. bind looks up four required views by id in
 * source, casts each one to its field type and stores it on the target. It also gives the
 * continue-trying row a debouncing listener that calls target.onViewClicked. unbind clears the
 * four fields but leaves the listener on the row view.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.MyNumberView;

public class DialogJoinActivitySuccess$$ViewBinder<T extends DialogJoinActivitySuccess> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvMyNumber = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_my_number, "field \'tvMyNumber\'"), R.id.tv_my_number, "field \'tvMyNumber\'");
        target.numberView = (MyNumberView)finder.castView((View)finder.findRequiredView(source, R.id.number_view, "field \'numberView\'"), R.id.number_view, "field \'numberView\'");
        target.tvCounter = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_counter, "field \'tvCounter\'"), R.id.tv_counter, "field \'tvCounter\'");
        // The row is looked up once and used both for the field and for the click listener, so the
        // two always refer to the same view.
        View view = (View)finder.findRequiredView(source, R.id.ll_continue_trying, "field \'llContinueTrying\' and method \'onViewClicked\'");
        target.llContinueTrying = (LinearLayout)finder.castView(view, R.id.ll_continue_trying, "field \'llContinueTrying\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvMyNumber = null;
        target.numberView = null;
        target.tvCounter = null;
        target.llContinueTrying = null;
    }
}
