/*
 * Java-serializable record of one article's heading, description, image and blog link.
 */
package com.dravovex.models

import java.io.Serializable

data class InfoArticle(
    val blogURL:String,
    val description:String,
    val heading:String,
    val id:String,
    val img:String
):Serializable
