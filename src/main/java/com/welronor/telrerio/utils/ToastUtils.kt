/*
 * Shows an error-styled Toasty toast centred at the top of the screen rather than in the default
 * toast position.
 */
package com.welronor.telrerio.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import es.dmoral.toasty.Toasty

object ToastUtils {
    @JvmStatic
    fun showToastOnTop(context: Context, msg: String) {
        val toast: Toast = Toasty.error(context, msg)
        toast.apply {
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
            show()
        }
    }
}
