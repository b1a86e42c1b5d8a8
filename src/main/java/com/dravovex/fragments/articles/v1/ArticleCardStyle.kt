package com.dravovex.fragments.articles.v1

/**
 * The card look of one article section: TRENDING uses the article_trending_now layouts and NEW
 * the article_content_new layouts (ArticleCardAdapterV1).
 */
enum class ArticleCardStyle {
    TRENDING,
    NEW
}
