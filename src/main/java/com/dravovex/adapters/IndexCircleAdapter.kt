/*
 * Binds each IndexNumCircle to a circle showing its number, coloured by isChecked, and passes taps
 * with the item and its position to the caller's listener. updateList swaps the whole list and
 * redraws every row, so a new checked day appears only after a new list is passed in.
 */
package com.dravovex.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dravovex.R
import com.dravovex.databinding.AdapterItemIndexCircleBinding
import com.dravovex.models.IndexNumCircle

import java.util.ArrayList

/**
 * The 7 weekday circles of the Home tab; the checked one (the day shown in the carousel) is
 * filled with the primary colour.
 */
class IndexCircleAdapter(
        var indexList: ArrayList<IndexNumCircle>,
        val mContext: Context,
        val listener: (IndexNumCircle, Int) -> Unit) : RecyclerView.Adapter<IndexCircleAdapter.IndexHolder>() {

    override fun getItemCount(): Int {
        return indexList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexHolder {
        val binding = AdapterItemIndexCircleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IndexHolder(binding)
    }

    override fun onBindViewHolder(holder: IndexHolder, position: Int) {
        holder.bind(indexList[position], position)
    }

    fun updateList(list: ArrayList<IndexNumCircle>) {
        indexList = list
        notifyDataSetChanged()
    }

    /**
     * Inner, so the holder can read mContext for the theme colour.
     */
    inner class IndexHolder(val binding: AdapterItemIndexCircleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: IndexNumCircle, position: Int) {
            binding.tvIndex.text = item.number.toString()
            // The comparison with true treats a null isChecked as unchecked.
            if (item.isChecked == true) {
                binding.itemLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                binding.tvIndex.setTextColor(Color.WHITE)
            } else {
                binding.itemLayout.setBackgroundColor(Color.parseColor("#EEEEEE"))
                binding.tvIndex.setTextColor(Color.parseColor("#212121"))
            }
            // The listener is set again on every bind, so a recycled holder reports its current
            // item and position, not the one it showed before.
            binding.root.setOnClickListener {
                listener(item, position)
            }
        }
    }
}
