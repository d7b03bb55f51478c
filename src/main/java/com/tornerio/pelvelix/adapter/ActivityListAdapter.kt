/*
 * Shows one row per ActivityRule with its icon and name, and uses the rule type to choose whether
 * a present button or a reduce label is visible. The bound rule is kept as the name view's tag, so
 * the click listener, set once per holder, opens PresentActivity for whichever rule the recycled
 * row now shows.
 */
package com.tornerio.pelvelix.adapter

import android.app.Activity
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.tornerio.pelvelix.R
import com.tornerio.pelvelix.activities.PresentActivity
import com.tornerio.pelvelix.base.Utils.ImgLoader
import com.pelvelix.entity.firstPage.ActivityRule

class ActivityListAdapter(var context: Context, var list: List<ActivityRule>)
    : RecyclerView.Adapter<ActivityListAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ActivityListAdapter.ViewHolder {
        // With no parent given, the inflated row has no layout params, so the next line sets full
        // width and wrapped height.
        val view = LayoutInflater.from(context).inflate(R.layout.item_activity_list, null)
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(context, view)
    }


    override fun onBindViewHolder(holder: ActivityListAdapter.ViewHolder, position: Int) {
        val rule = list[position]
        ImgLoader.load(context, rule.activityIcon, holder.icon)
        holder.tvName.text = rule.ruleName
        // The holder's click listener reads this tag to find the current rule after the row is
        // rebound at a new position.
        holder.tvName.tag = rule
        // Only types 3, 4 and 5 show the present button or the reduce label; any other type hides both.
        when(rule.ruleType){
            "3" -> {
                // Types 3 and 4 show the same button with different labels, and a click on either
                // opens the same present screen.
                holder.tvPresent.text = "重新挑选"
                holder.tvPresent.visibility = View.VISIBLE
                holder.tvReduce.visibility = View.GONE
            }
            "4" -> {
                holder.tvPresent.text = "重新换购"
                holder.tvPresent.visibility = View.VISIBLE
                holder.tvReduce.visibility = View.GONE
            }
            "5" -> {
                holder.tvPresent.visibility = View.GONE
                holder.tvReduce.visibility = View.VISIBLE

            }
            else -> {
                holder.tvPresent.visibility = View.GONE
                holder.tvReduce.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(var context: Context, var view: View)
        : RecyclerView.ViewHolder(view) {

        val icon = view.findViewById(R.id.iv_activity_icon) as ImageView
        val tvName = view.findViewById(R.id.tv_activity_name) as TextView
        val tvReduce = view.findViewById(R.id.tv_reduce) as TextView
        val tvPresent = view.findViewById(R.id.btn_activity_present) as TextView

        init {
            tvPresent.setOnClickListener {
                // A null tag, as before the first bind, makes the click do nothing.
                var tag = tvName.tag as ActivityRule?
                if(tag != null){
                    // The cast needs the adapter's context to be an Activity; any other Context
                    // throws ClassCastException on click.
                    PresentActivity.startActivity(context as Activity, tag.ruleName, tag.actRuleId)
                }
            }
        }
    }
}
