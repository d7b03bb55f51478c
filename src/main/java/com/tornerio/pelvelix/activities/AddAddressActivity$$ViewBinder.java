/*
 * Connects AddAddressActivity to its layout. Each required view is found in the source by id, cast
 * to the type of the matching activity field and stored there. Two clickable views get debounced
 * listeners that forward to onSelectAddress and onSave. bind must run before the activity touches
 * any of these fields.
 */
package com.tornerio.pelvelix.activities;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class AddAddressActivity$$ViewBinder<T extends com.tornerio.pelvelix.activities.AddAddressActivity> implements ButterKnife.ViewBinder<T> {


    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the id is absent from the layout, findRequiredView fails with a message that uses the
        // quoted description, so a renamed field should have this string updated too.
        view = finder.findRequiredView(source, R.id.textInputLayoutName, "field 'textInputName'");
        target.textInputName = finder.castView(view, R.id.textInputLayoutName, "field 'textInputName'");

        view = finder.findRequiredView(source, R.id.editTextName, "field 'editTextName'");
        target.editTextName = finder.castView(view, R.id.editTextName, "field 'editTextName'");

        view = finder.findRequiredView(source, R.id.textInputLayoutPhone, "field 'textInputPhone'");
        target.textInputPhone = finder.castView(view, R.id.textInputLayoutPhone, "field 'textInputPhone'");

        view = finder.findRequiredView(source, R.id.editTextPhone, "field 'editTextPhone'");
        target.editTextPhone = finder.castView(view, R.id.editTextPhone, "field 'editTextPhone'");

        view = finder.findRequiredView(source, R.id.locatioBtn, "field 'locationBtn'");
        target.locationBtn = finder.castView(view, R.id.locatioBtn, "field 'locationBtn'");

        view = finder.findRequiredView(source, R.id.textInputLayoutDetail, "field 'textInputDetail'");
        target.textInputDetail = finder.castView(view, R.id.textInputLayoutDetail, "field 'textInputDetail'");

        view = finder.findRequiredView(source, R.id.editTextDetail, "field 'editTextDetail'");
        target.editTextDetail = finder.castView(view, R.id.editTextDetail, "field 'editTextDetail'");

        // branchTv is the view whose text and tag the activity later fills with the chosen branch
        // and its store id.
        view = finder.findRequiredView(source, R.id.textView20, "field 'cityTv'");
        target.cityTv = finder.castView(view, R.id.textView20, "field 'cityTv'");

        view = finder.findRequiredView(source, R.id.textView21, "field 'branchTv'");
        target.branchTv = finder.castView(view, R.id.textView21, "field 'branchTv'");

        // The select_street view is not kept in a field; it is looked up only to attach the
        // listener.
        view = finder.findRequiredView(source, R.id.select_street, "method 'onSelectAddress'");
        ((View) view).setOnClickListener(
            new DebouncingOnClickListener() {
                public void doClick(
                    View clickedView
                ) {
                    target.onSelectAddress(clickedView);
                }
            }
        );
        // onSave also keeps its own isFinish guard against repeated saves.
        view = finder.findRequiredView(source, R.id.button5, "method 'onSave'");
        ((View) view).setOnClickListener(
            new DebouncingOnClickListener() {
                public void doClick(
                    View clickedView
                ) {
                    target.onSave(clickedView);
                }
            }
        );
    }

    /**
     * Only the fields are cleared; the listeners still capture target, so a click after unbind
     * still reaches the activity.
     */
    public void unbind(T target) {
        target.textInputName = null;
        target.editTextName = null;
        target.textInputPhone = null;
        target.editTextPhone = null;
        target.locationBtn = null;
        target.textInputDetail = null;
        target.editTextDetail = null;
        target.cityTv = null;
        target.branchTv = null;
    }
}
