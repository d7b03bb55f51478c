/*
 * Binds the seven views of a service search row (icon, title, description, phone, button label,
 * button container and limit label) into a SearchServiceAdapter.ServiceViewHolder, casting each
 * found view to its field's type. Every id is required, so a row layout lacking one fails at bind
 * time. unbind nulls the same seven fields.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class SearchServiceAdapter$ServiceViewHolder$$ViewBinder<T extends SearchServiceAdapter.ServiceViewHolder>
		implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_btu_name, "field 'tvBtuName'");
    target.tvBtuName = finder.castView(view, R.id.tv_btu_name, "field 'tvBtuName'");
    // btuOpen is a RelativeLayout that acts as the row's button; the adapter sets a new click
    // listener on it at every bind.
    view = finder.findRequiredView(source, R.id.btu_open, "field 'btuOpen'");
    target.btuOpen = finder.castView(view, R.id.btu_open, "field 'btuOpen'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'");
    target.tvLimit = finder.castView(view, R.id.tv_limit, "field 'tvLimit'");
  }

  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.tvPhone = null;
    target.tvBtuName = null;
    target.btuOpen = null;
    target.tvLimit = null;
  }
}
