/*
 * Adapts a mutable list of ActivityResultBean items to a RecyclerView through BasePageAdapter,
 * inflating each row from the category item layout.
 */
package com.tornerio.pelvelix.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife

import com.tornerio.pelvelix.R
import com.tornerio.pelvelix.base.adapter.BasePageAdapter
import com.tornerio.pelvelix.iviews.activity.IActivityActivity
import com.pelvelix.entity4_0.ActivityResultBean

class ActivityAdapter(context: Context, list: MutableList<ActivityResultBean>, view: IActivityActivity<ActivityResultBean>)
    : BasePageAdapter<ActivityAdapter.ViewHolder>(context, list, view){

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params without adding it; the RecyclerView adds the view itself.
        val view : View= LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_category_rcy, parent, false)
        return ActivityAdapter.ViewHolder(view)
    }

    override fun bindViewToHolder(holder: ActivityAdapter.ViewHolder?, position: Int) {
    }

    override fun getItemCount(): Int {
        // A null list counts as zero items, so the RecyclerView shows an empty list rather than
        // failing.
        return if (list == null) 0 else list.size
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
