/*
 * A titled list of article items shown with one card style.
 */
package com.dravovex.fragments.articles.v1

data class ArticleSection(
    val title: String,
    val items: List<ArticleItem>,
    val style: ArticleCardStyle
)
