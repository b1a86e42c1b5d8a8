package com.dravovex.view.onboarding.language;

import android.content.Context;
import android.content.ContextWrapper;

import com.dravovex.utils.UtilsCKt;

/**
 * A context whose resources use a chosen language. Activities wrap their base context with it in
 * attachBaseContext.
 */
public class ContextUtils extends ContextWrapper {

    public ContextUtils(Context base) {
        super(base);
    }

    /**
     * Makes the language the default locale and returns a context configured for it (see
     * UtilsC setAppLocale).
     */
    public static ContextWrapper updateLocale(Context context, String language) {
        return new ContextUtils(UtilsCKt.setAppLocale(context, language));
    }
}
