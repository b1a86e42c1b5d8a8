/*
 * Bundles a Context, a file description, a file name and a SweetAlertDialog into one mutable data
 * holder.
 */
package com.dravovex.utils

import android.content.Context
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog

data class DloadModel(
    var context : Context,
    var fileDescription: String,
    var fileName: String,
    var pDialog: SweetAlertDialog
)
