// Stand-in for Toasty (es.dmoral.toasty, JitPack only): each call returns a plain android.widget.Toast with the text.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {

    public static Toast error(Context context, CharSequence message) {
        return normal(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return normal(context, message, duration);
    }

    /**
     * withIcon is ignored and the toast is plain, whereas Toasty shows error toasts tinted red
     * with its error icon.
     */
    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return normal(context, message, duration);
    }

    public static Toast error(Context context, int message, int duration) {
        return normal(context, context.getString(message), duration);
    }

    public static Toast info(Context context, CharSequence message) {
        return normal(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return normal(context, message, duration);
    }

    public static Toast success(Context context, CharSequence message) {
        return normal(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return normal(context, message, duration);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return normal(context, message, duration);
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        Toast toast = Toast.makeText(context, message, duration);
        if (gravity != null) {
            toast.setGravity(gravity, 0, 0);
        }
        return toast;
    }

    /** Gravity applied by Config to every toast made after apply(); null keeps the system's. */
    private static Integer gravity;

    public static class Config {
        private Integer gravity;

        public static Config getInstance() {
            return new Config();
        }

        public Config setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public void apply() {
            Toasty.gravity = gravity;
        }
    }
}
