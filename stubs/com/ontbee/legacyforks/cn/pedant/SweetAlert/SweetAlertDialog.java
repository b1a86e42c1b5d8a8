// Stand-in for SweetAlertDialog (com.ontbee:sweet-alert-dialog legacy fork of cn.pedant's
// sweet-alert-dialog), which is not served by Maven Central. The app only names the type: it is the
// pDialog field of the data class com.dravovex.utils.DloadModel, and no code calls a member of it,
// so this is a plain android.app.Dialog with the context constructor.
package com.ontbee.legacyforks.cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;

public class SweetAlertDialog extends Dialog {

    public SweetAlertDialog(Context context) {
        super(context);
    }
}
