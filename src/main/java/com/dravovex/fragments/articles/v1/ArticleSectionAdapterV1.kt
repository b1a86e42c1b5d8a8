/*
 * Binds each ArticleSection to a row showing its title above a horizontal list of article cards.
 * Each bind builds a fresh ArticleCardAdapterV1 for that section's items and style. It passes down
 * the premium check and the reader and paywall callbacks this adapter was given, so cards in every
 * row share them. updateSections swaps in a whole new list and redraws every row.
 */
package com.dravovex.fragments.articles.v1

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravovex.R

/**
 * premiumProvider is a function rather than a Boolean, so it is passed down as a check, not as a
 * value fixed at construction.
 */
class ArticleSectionAdapterV1(
    private val mContext: Context,
    private var sections: List<ArticleSection>,
    private val premiumProvider: () -> Boolean,
    private val onOpenReader: (ArticleItem) -> Unit,
    private val onOpenPaywall: () -> Unit
) : RecyclerView.Adapter<ArticleSectionAdapterV1.SectionVH>() {

    class SectionVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val articleRv: RecyclerView = itemView.findViewById(R.id.articleRv)
        val articleLayout: LinearLayout = itemView.findViewById(R.id.articleLayout)
        val headText: TextView = itemView.findViewById(R.id.headText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionVH {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.article_recycler_view, parent, false)
        return SectionVH(v)
    }

    override fun getItemCount(): Int = sections.size

    override fun onBindViewHolder(holder: SectionVH, position: Int) {
        val s = sections[position]
        holder.headText.text = s.title

        // A new layout manager and card adapter are set on every bind, so a recycled row never
        // keeps the previous section's cards, but cards are rebuilt each time a row scrolls back
        // into view.
        holder.articleRv.layoutManager = LinearLayoutManager(
            mContext, RecyclerView.HORIZONTAL, false
        )

        // Nested adapter
        holder.articleRv.adapter = ArticleCardAdapterV1(
            mContext = mContext,
            items = s.items,
            style = s.style,
            premiumProvider = premiumProvider,
            onOpenReader = onOpenReader,
            onOpenPaywall = onOpenPaywall
        )


        // Set visible on every bind, whatever state the recycled row had.
        holder.articleLayout.visibility = View.VISIBLE
    }

    fun updateSections(newSections: List<ArticleSection>) {
        sections = newSections
        // Rebinds every row, which also recreates each nested card adapter.
        notifyDataSetChanged()
    }
}
