/*
 * Holds one article parsed from the feed JSON for display.
 */
package com.dravovex.fragments.articles.v1

data class ArticleItem(
    val id: Int,
    val title: String,
    val author: String,
    val imageUrl: String,
    val description: String
)
