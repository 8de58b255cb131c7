package com.welronor.telrerio.main.utils;

import es.dmoral.toasty.Toasty;

/**
 * The same helpers as main.ui.UiUtils, plus Toasty's global settings.
 */
public class UiUtils extends com.welronor.telrerio.main.ui.UiUtils {

    /**
     * Toasty toasts shown after this call take the given Gravity.
     */
    public static void setToasty(int gravity) {
        Toasty.Config.getInstance().setGravity(gravity).apply();
    }
}
