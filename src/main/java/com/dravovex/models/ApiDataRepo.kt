/*
 * Serializable record whose id defaults to null and whose type and response strings default to
 * empty.
 */
package com.dravovex.models

import java.io.Serializable

data class ApiDataRepo(var tId: Int?=null, var type: String? = "", var response: String?="") :
    Serializable
