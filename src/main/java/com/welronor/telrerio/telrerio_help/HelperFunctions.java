/*
 * Static helpers with no instance state, grouped around three jobs: formatting and parsing dates
 * and times, classifying files by extension and opening them in a viewer, and small UI,
 * connectivity and preference tasks. The long and string date converters each pick a pattern from
 * an integer code, but the two code tables differ, so the same number can mean different patterns.
 * For example, 2 is "dd/MM/yyyy HH:mm" when formatting and "dd/MM/yyyy" when parsing. State
 * outlives each call only in the public DisplayedFragment field and in values stored through
 * MyPrefs. The treatment history is one comma-joined preference string: deleteTreatmentFromHistory
 * rewrites it and getTreatmentsInHistory reads it back.
 */
package com.welronor.telrerio.telrerio_help;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.MyApplication;

import es.dmoral.toasty.Toasty;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public class HelperFunctions {

    /**
     * Log tag used by the android.util.Log calls in this class; the Timber call picks its own tag.
     */
    private static final String TAG = "HelperFunctions";

    /**
     * Mutable static field shared by the whole process; nothing in this class reads or writes it.
     */
    public static String DisplayedFragment;

    /**
     * Uses the same pattern as code 16 of convertLongToDate, in the device's default locale and
     * time zone.
     */
    public static String convertLongToDatetime(long time) {
        DateFormat date = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());
        return date.format(new Date(time));
    }

    /**
     * Codes 1 to 5, 10 and 12 to 18 each pick a pattern; any other code, such as 6 or 11, returns
     * an empty string without formatting anything.
     */
    public static String convertLongToDate(long time, int formatnum) {
        SimpleDateFormat date;
        if (formatnum == 1) {
            date = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        } else if (formatnum == 2) {
            date = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        } else if (formatnum == 3) {
            date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        } else if (formatnum == 4) {
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        } else if (formatnum == 5) {
            date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        } else if (formatnum == 10) {
            // Puts the day before the month, so the parsing code 10 of convertDateStringTolong
            // reads this output back to the same instant, to the minute.
            date = new SimpleDateFormat("yyyy-dd-MM HH:mm", Locale.getDefault());
        } else if (formatnum == 12) {
            date = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault());
        } else if (formatnum == 13) {
            date = new SimpleDateFormat("dd-MM-yyyy, hh:mm a", Locale.getDefault());
        } else if (formatnum == 14) {
            date = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());
        } else if (formatnum == 15) {
            date = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        }else if (formatnum==16) {
            date = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());
        }else if (formatnum == 17) {
            date = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        }else if (formatnum == 18) {
            date = new SimpleDateFormat("hh:mm a, EEEE dd MMM yyyy", Locale.getDefault());
        } else {
            return "";
        }

        return date.format(new Date(time));
    }


    /**
     * Formats today as "yyyy-MM-dd" and returns true when that text contains the argument. A full
     * day string in the same pattern matches only on that day, and a shorter piece of it, such as
     * the year alone, also matches.
     */
    public static Boolean compareAppointmentDate(String date) {
        SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date dateObj = Calendar.getInstance().getTime();
        String ND = "";
        try {
            ND = curFormater.format(dateObj);
        } catch (Exception e) {
            return false;
        }

        if (ND.contains(date)) return true;
        else {
            return false;
        }
    }

    /**
     * Expects time to be a range such as "0930-1030" and date to be "dd-MM-yyyy". It returns the
     * start time with its weekday, for example "09:30 AM, <weekday> <date>" in the default locale,
     * or an empty string if parsing fails.
     */
    public static String formatTimeAndDate(String time, String date){

        // Keeps only the part before the first '-', so "0930-1030" becomes "0930"; a time with no
        // '-' is used whole.
        String input = date + " " + time.split("-")[0];

        // "hhmm" has no colon and reads a 1 to 12 hour; with no AM or PM marker in the input,
        // SimpleDateFormat treats it as AM.
        SimpleDateFormat dateParser = new SimpleDateFormat("dd-MM-yyyy hhmm", Locale.getDefault());
        SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm a, EEEE dd-MM-yyyy", Locale.getDefault());
        Date d = null;
        String formattedDate = "";
        try {
            d = dateParser.parse(input);
            if (d != null) {
                formattedDate = timeFormatter.format(d);
            }
        } catch (ParseException e) {
            Log.e(TAG, "formatTimeAndDate: ",e);

        }
        return  formattedDate;
    }

    /**
     * Formats : <br>
     * default : "MM/dd/yyyy HH:mm:ss" <br>
     * 1 : "yyyy-MM-dd" <br>
     * 2 : "dd/MM/yyyy" <br>
     * 3 : "MM-dd-yyyy HH:mm" <br>
     * 4 : "MM-dd-yyyy HH:mm" <br>
     * 5 : "yyyy/MM/dd" <br>
     * 6 : "yyyy/MM/dd HH:mm:ss" <br>
     * 7 : "yyyy-MM-dd HH:mm" <br>
     * 8 : "dd/MM/yyyy HH:mm" <br>
     * 9 : "dd-MM-yyyy" <br>
     * 10: "yyyy-dd-MM HH:mm" <br>
     * 11:"yyyy-MM-dd HH:mm"<br>
     * 12: "dd MM yyyy hh:mm a" <br>
     * 13 : "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" <br>
     * 14 : "dd-MM-yyyy HH:mm:ss" <br>
     * 15 : "dd-MM-yyyy hh:mm:ss a" <br>
     * 16 : "dd/MM/yyyy HH:mm:ss" <br>
     * 17 : "yyyy-MM-dd HHmm" <br>
     * 18 : "hh:mm" <br>
     * 19 : "dd-MM-yyyy HH:mm"
     */
    public static long convertDateStringTolong(String date, int formatNumber) {
        // Acts as the fallback pattern for any code from 1 to 19 that does not appear below,
        // including 0 and negatives.
        SimpleDateFormat curFormater = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());
        // Codes 3 and 4 pick the same pattern, and code 13 treats the trailing 'Z' as a literal
        // letter, so the time is read in the device time zone rather than UTC.
        if (formatNumber == 1)
            curFormater = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        else if (formatNumber == 2)
            curFormater = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        else if (formatNumber == 3)
            curFormater = new SimpleDateFormat("MM-dd-yyyy HH:mm", Locale.getDefault());
        else if (formatNumber == 4)
            curFormater = new SimpleDateFormat("MM-dd-yyyy HH:mm", Locale.getDefault());
        else if (formatNumber == 5)
            curFormater = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        else if (formatNumber == 6)
            curFormater = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        else if (formatNumber == 7)
            curFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        else if (formatNumber == 8)
            curFormater = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        else if (formatNumber == 9)
            curFormater = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        else if (formatNumber == 10)
            curFormater = new SimpleDateFormat("yyyy-dd-MM HH:mm", Locale.getDefault());
        else if (formatNumber == 11)
            curFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        else if (formatNumber == 12)
            curFormater = new SimpleDateFormat("dd MM yyyy hh:mm a", Locale.getDefault());
        else if (formatNumber == 13)
            curFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        else if(formatNumber==14)
            curFormater= new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        else if(formatNumber==15)
            curFormater= new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.getDefault());
        else if(formatNumber==16)
            curFormater= new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        else if(formatNumber==17)
            curFormater= new SimpleDateFormat("yyyy-MM-dd HHmm", Locale.getDefault());
        else if(formatNumber==18)
            curFormater= new SimpleDateFormat("hh:mm", Locale.getDefault());
        else if(formatNumber==19)
            curFormater= new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());


        Date dateObj;
        long curTime;
        try {

            // An empty string gives 0 without parsing, the same value returned for unparseable
            // input, so callers cannot tell epoch zero from failure.
            if (date.isEmpty())
                return 0;

            // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
            // over into the next year instead of failing.
            dateObj = curFormater.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateObj);

            curTime = dateObj.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        return curTime;
    }

    /**
     * Matches by substring anywhere in the name, not only at the end, so a name with ".pdf" in a
     * directory part also passes. It returns true for the same extension groups that openFile maps
     * to a specific MIME type.
     */
    public static boolean isValidExtension(String file) {
        boolean ret = false;
        // ".docx" contains ".doc", so the first test already covers it; the same holds for ".pptx"
        // and ".xlsx".
        if (file.contains(".doc") || file.contains(".docx")) { // application/msword
            ret = true;
        } else if (file.contains(".pdf")) { // application/pdf
            ret = true;
        } else if (file.contains(".ppt") || file.contains(".pptx")) { // application/vnd.ms-powerpoint
            ret = true;
        } else if (file.contains(".xls") || file.contains(".xlsx")) { // application/vnd.ms-excel
            ret = true;
        } else if (file.contains(".zip") || file.contains(".rar")) { // application/zip
            ret = true;
        } else if (file.contains(".rtf")) { // application/rtf
            ret = true;
        } else if (file.contains(".wav") || file.contains(".mp3")) { // audio/x-wav
            ret = true;
        } else if (file.contains(".gif")) { // image/gif
            ret = true;
        } else if (file.contains(".jpg") || file.contains(".jpeg") || file.contains(".png")) { // image/jpeg
            ret = true;
        } else if (file.contains(".txt")) { // text/plain
            ret = true;
        } else if (file.contains(".3gp") || file.contains(".mpg") ||
                file.contains(".mpeg") || file.contains(".mpe") || file.contains(".mp4") || file.contains(".avi")) { // video/*
            ret = true;
        }

        return ret;
    }

    public static void openFile(Context context, String url, Uri filePath) {
        // Branches run top to bottom and the first substring match wins. So ".docx" gets the Word
        // type, ".png" gets "image/jpeg" and ".mp3" gets "audio/x-wav"; PDFs set only the data,
        // leaving the viewer to resolve the type from the URI.
        Intent intent1 = new Intent(Intent.ACTION_VIEW);
        // Check what kind of file you are trying to open, by comparing the url with extensions.
        // When the if condition is matched, the correct intent (mime) type is set,
        // so Android knows what application to use to open the file
        if (url.contains(".doc") || url.contains(".docx")) {
            // Word document
            intent1.setDataAndType(filePath, "application/msword");
        } else if (url.contains(".pdf")) {
            // PDF file
            intent1.setData(filePath);
        } else if (url.contains(".ppt") || url.contains(".pptx")) {
            // Powerpoint file
            intent1.setDataAndType(filePath, "application/vnd.ms-powerpoint");
        } else if (url.contains(".xls") || url.contains(".xlsx")) {
            // Excel file
            intent1.setDataAndType(filePath, "application/vnd.ms-excel");
        } else if (url.contains(".zip") || url.contains(".rar")) {
            // Archive file
            intent1.setDataAndType(filePath, "application/zip");
        } else if (url.contains(".rtf")) {
            // RTF file
            intent1.setDataAndType(filePath, "application/rtf");
        } else if (url.contains(".wav") || url.contains(".mp3")) {
            // WAV audio file
            intent1.setDataAndType(filePath, "audio/x-wav");
        } else if (url.contains(".gif")) {
            // GIF file
            intent1.setDataAndType(filePath, "image/gif");
        } else if (url.contains(".jpg") || url.contains(".jpeg") || url.contains(".png")) {
            // JPG file
            intent1.setDataAndType(filePath, "image/jpeg");
        } else if (url.contains(".txt")) {
            // Text file
            intent1.setDataAndType(filePath, "text/plain");
        } else if (url.contains(".3gp") || url.contains(".mpg") || url.contains(".mpeg") || url.contains(".mpe") || url.contains(".mp4") || url.contains(".avi")) {
            // Video files
            intent1.setDataAndType(filePath, "video/*");
        } else {
            // Other file
            intent1.setDataAndType(filePath, "*/*");
        }
        // Lets the receiving app read a content URI it would not otherwise have access to.
        intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Needed when context is not an Activity, since starting an activity from another context
        // requires a new task.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent1);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
            // The error toast is posted to the main looper, so openFile can be called from a
            // background thread without touching views off the UI thread.
            new Handler(Looper.getMainLooper()).post(() ->
                    Toasty.error(context, context.getString(R.string.error_no_document_viewer)).show());
        }
    }

    /**
     * Takes the text after the last '.' of the URL with its query removed; a path ending
     * "report.pdf" with query "?v=2" gives ".pdf". If there is no dot, the whole URL string comes
     * back with a '.' in front.
     */
    public static String getExtension(String url) throws URISyntaxException {
        String uri = getUrlWithoutParameters(url);
        String[] extsplit = uri.split("\\.");
        return "." + extsplit[extsplit.length - 1];
    }

    /**
     * Gets the request url without parameters
     */
    public static String getUrlWithoutParameters(String url) throws URISyntaxException {
        // Throws URISyntaxException for malformed input, which both this method and getExtension
        // pass on to the caller.
        URI uri = new URI(url);
        // Rebuilds the URI from scheme, authority, path and fragment only, which drops the query
        // but keeps any "#fragment".
        return new URI(uri.getScheme(),
                uri.getAuthority(),
                uri.getPath(),
                null, // Ignore the query part of the input url
                uri.getFragment()).toString();
    }

    /**
     * Concatenating with an empty string turns a null message into the text "null" instead of
     * failing.
     */
    public static void logMessage(Object msg) {
        Log.d(TAG, msg + "");
    }

    /**
     * Checks Internet connection
     *
     * @return true if Internet available
     */
    public static boolean isInternetAvailable(Context context) {
        // Any exception from the lookup, including a null manager, is swallowed and reported as no
        // connection.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean status = false;

        try {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // Counts a network that is still connecting as available, so true does not guarantee
            // traffic will get through yet.
            status = netInfo != null && netInfo.isConnectedOrConnecting();
        } catch (Exception ignored) {
        }

        return status;
    }

    public static void changeToolbarTitle(Toolbar toolbar, String fontFileName) {
        // Checks every direct child of the toolbar and restyles only TextViews whose text equals
        // the current toolbar title, so set the title before calling this.
        for (int i = 0; i < toolbar.getChildCount(); ++i) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                // The typeface is loaded from the application's assets once per TextView child,
                // and only before the title comparison.
                Typeface typeFace = Typeface.createFromAsset(MyApplication.getContext().getAssets(), fontFileName);
                if (textView.getText().equals(toolbar.getTitle())) {
                    textView.setTypeface(typeFace);
                }
            }
        }
    }

    /**
     * Parses hours and minutes into the given calendar and returns its millis, or 0 if either
     * string is not an integer; the passed calendar is changed in place.
     */
    private static long getTimeFromHoursMinutes(Calendar calendar, String hours, String nextTime) {
        try {
            // Day 0 is lenient input, which Calendar normalizes to the last day of the previous
            // month.
            calendar.set(Calendar.DAY_OF_MONTH, 0);
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hours));
            calendar.set(Calendar.MINUTE, Integer.parseInt(nextTime));
            return calendar.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Cancels the notification posted by this app with the given id; an id with no visible
     * notification is a no-op.
     */
    public static void clearNotification(int notificationId, Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }

    /**
     * Despite its name, this keeps the date but sets the local time to 08:00:00.000, not midnight.
     */
    public static Date trim(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.HOUR_OF_DAY, 8);
        return c.getTime();
    }

    /**
     * Returns local midnight at the start of the same day, using the default time zone.
     */
    public static long trimToZero(long date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        return c.getTimeInMillis();
    }

    /**
     * Drops seconds and milliseconds, so 10:15:42.500 becomes 10:15:00.000 on the same day.
     */
    public static long trimSecondsToZero(long date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Formats the instant as a local day string such as "07/03/2021"; only the date part survives.
     */
    public static String getDateFromMilliseconds(long date) {
        Date dateF = new Date(date);
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        return format.format(dateF);
    }

    /**
     * 24-hour clock, so an instant at 2:05 PM local time gives "14:05".
     */
    public static String getHoursAndMinutes(long date) {
        Date dateF = new Date(date);
        DateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return format.format(dateF);
    }

    /**
     * return a list of "treatment__datetime in millis"
     *
     * @param context Context
     * @return List<String>
     */
    public static List<String> getTreatmentsInHistory(Context context) {
        // Returns whole "title__millis" entries, not split parts; an absent or blank preference
        // gives an empty list.
        List<String> treatmentsInHistory = new ArrayList<>();
        if (MyPrefs.contains(context, "pref_treatments_in_history")) {
            String tmpTreatmentsInHistory = MyPrefs.getString(context, "pref_treatments_in_history", "");
            if (tmpTreatmentsInHistory.trim().equals("")) return treatmentsInHistory;
            String[] treatments = tmpTreatmentsInHistory.split(",");
            for (String treatmentPrefixDate : treatments) {
                if (!treatmentPrefixDate.trim().equals("")) {
                    // Only entries that split into exactly two parts are kept, so a title that
                    // itself contains "__" is dropped.
                    String[] tmp = treatmentPrefixDate.split("__");
                    if (tmp.length == 2) {
                        treatmentsInHistory.add(treatmentPrefixDate);
                    }
                }
            }
        }
        return treatmentsInHistory;

    }

    /**
     * Accepts "HH:mm" or "HHmm". "1330" is rewritten to "13:30" and returned as "01:30 PM", and
     * "0030" gives "12:30 AM", with the AM/PM marker from the default locale. A null input gives
     * null and unparseable input gives an empty string.
     */
    public static String convert24Hourto12Hour(String time) {
        if (time == null) return null;
        // Without a colon the input must have at least two characters, because the first two are
        // taken as the hour.
        if (!time.contains(":")) {
            time = time.substring(0, 2) + ":" + time.substring(2);
        }
        SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        try {
            Date _24HourDt = _24HourSDF.parse(time);
            return _12HourSDF.format(_24HourDt);
        } catch (ParseException pex) {
            return "";
        }
        //"13:30" => "01:30 PM" || "00:30" => "12:30 AM"
    }

    /*
        Delete Treatment from History by treatment title
     */
    public static void deleteTreatmentFromHistory(Context mContext, String treatmentTitle) {
        // Every kept entry is written with a leading comma, so the saved string starts with ",";
        // getTreatmentsInHistory skips the empty first element this creates.
        StringBuilder sb = new StringBuilder();
        if (MyPrefs.contains(mContext, "pref_treatments_in_history")) {
            // Removes every entry whose title exactly matches, not just the first. Entries that do
            // not split into exactly two parts are dropped from the rewritten value too.
            List<String> treatments = Arrays.asList(MyPrefs.getString(mContext, "pref_treatments_in_history", "").split(","));
            for (String _tmp : treatments) {
                String[] tmp = _tmp.split("__");
                if (tmp.length == 2) {
                    String title = tmp[0];
                    String millis = tmp[1];
                    if (!title.equals(treatmentTitle)) {
                        sb.append(",").append(title).append("__").append(millis);
                    }
                }
            }
            // Nothing is written when the key was never stored, so deleting from an empty history
            // leaves preferences untouched.
            MyPrefs.putString(mContext, "pref_treatments_in_history", sb.toString());
        }
    }

    /**
     * Displays an alert dialogue with a message
     */
    public static void displayDialog(Activity activity, String message) {
        // Hops to the UI thread so callers on any thread can show the dialog.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips activities that are finishing, so no dialog is attached to a window that
                // is going away.
                if (!activity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(message);
                    builder.setPositiveButton("OK", null);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        });
    }


    public static boolean isValidPinCode(String pinCode) {
        // Six digits, the first from 1 to 9, with one optional whitespace after the third:
        // "110001" and "110 001" match, while "010001" and "110  001" do not.
        java.util.regex.Pattern p = java.util.regex.Pattern.compile("^[1-9]{1}[0-9]{2}\\s{0,1}[0-9]{3}$");
        if (pinCode == null) return false;
        java.util.regex.Matcher m = p.matcher(pinCode);
        return m.matches();
    }

    /**
     * Toast display function, timer is set for small duration
     *
     * @param context Context
     * @param msg     Message
     */
    public static void displayToast(Context context, String msg) {
        // Short-duration toast from the Toasty library in its plain style; it must be called on a
        // thread with a Looper, normally the UI thread.
        Toasty.normal(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * On the first run after an upgrade, copies stored user values to their newer preference keys
     * and saves the current version code.
     */
    public static void checkFirstRun(Activity context) {
        // The saved code defaults to -1, so a fresh install counts as an upgrade and runs the copy
        // step. If the package lookup fails, the current code stays 0, which still exceeds -1. On
        // a downgrade nothing is copied, but the lower code is still saved.
        int currentVersionCode = 0;
        try {
            currentVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Get saved version code
        int savedVersionCode = MyPrefs.getInt(context, "version_code", -1);

        // Check for first run or upgrade
        if (currentVersionCode == savedVersionCode) {
            // This is just a normal run
            return;
        } else if (currentVersionCode > savedVersionCode) {
            // Code to run after update
            MyPrefs.putString(context, "PREF_MAIN_USER", MyPrefs.getString(context, "phone_id", ""));
            // The copy step reads the older keys before writing the newer ones, so values stored
            // under "phone_id" and "pref_first_name" reach the main-user keys.
            MyPrefs.putString(context, "pref_pin", MyPrefs.getString(context, "pref_pin", ""));
            MyPrefs.putString(context, "PREF_MAIN_USER_NAME", MyPrefs.getString(context, "pref_first_name", ""));
        }

        // Update the shared preferences with the current version code
        MyPrefs.putInt(context, "version_code", currentVersionCode);
    }

    /**
     * Builds an "[h:]m:ss" string where only seconds are zero-padded. For example, 3,725,000 ms
     * gives 1 hour, 2 minutes and 5 seconds, returned as "1:2:05", and 65,000 ms gives "1:05".
     */
    public static String milliSecondsToTimer(long milliseconds) {

        String finalTimerString = "";
        String secondsString = "";

        // Integer division truncates, and the int cast overflows only for durations beyond about
        // 596,000 hours.
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        // The hour part is omitted entirely when it is zero, so outputs under an hour have only
        // two fields.
        if (hours > 0) {
            finalTimerString = hours + ":";
        }

        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        return finalTimerString + minutes + ":" + secondsString;
    }

    /**
     * Returns the weekday name for a "dd-MM-yyyy" date in the default locale, or the input
     * unchanged if it cannot be parsed.
     */
    public static String getDateString(String date) {
        try {
            SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());

            Date dateObj = simpleDate.parse(date);
            return dateObj != null ? dayFormat.format(dateObj) : date;
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * The function will be utilized to check
     * if user is a bahraini patient or not.
     * @return : True if Bahrain else false.
     */
    public static boolean isBahrain() {
        // Use the stored region if it is Bahrain, otherwise decide by the time zone and store the result
        String userRegion = MyPrefs.getString(MyApplication.getContext(),"PREF_MAIN_USER_REGION","India");
        // A stored region equal to REGION_Bahrain, ignoring case, returns true at once without
        // checking the time zone again. An unset preference reads as "India" and falls through to
        // the time-zone check.
        if (userRegion.equalsIgnoreCase(MyApplication.REGION_Bahrain)) {
            return true;
        } else {
            // This is the long display name in English, compared as an exact
            // string.
            String timeZone = TimeZone.getDefault().getDisplayName(Locale.ENGLISH);
            // Any default time zone whose English name is not exactly "India Standard Time" is
            // treated as Bahrain. Once saved, that choice sticks because later calls return early
            // at the stored-region check, while an India result is rechecked on each call.
            if (!timeZone.equals("India Standard Time")) {
                MyPrefs.putString(MyApplication.getContext(),"PREF_MAIN_USER_REGION",MyApplication.REGION_Bahrain);

                return true;
            } else {
                MyPrefs.putString(MyApplication.getContext(),"PREF_MAIN_USER_REGION","India");
                return false;
            }
        }
    }


    /**
     * Takes a zero-based month index, the same numbering as Calendar.MONTH, and returns its
     * English name regardless of locale.
     */
    public static String getMonthString(int month) {
        String monthString = "";
        // Any index outside 0 to 11 matches no case and returns an empty string.
        switch (month)
        {
            case 0 : monthString = "January";
                break;
            case 1 : monthString = "February";
                break;
            case 2 : monthString = "March";
                break;
            case 3 : monthString = "April";
                break;
            case 4 : monthString = "May";
                break;
            case 5 : monthString = "June";
                break;
            case 6 : monthString = "July";
                break;
            case 7 : monthString = "August";
                break;
            case 8 : monthString = "September";
                break;
            case 9 : monthString = "October";
                break;
            case 10 : monthString = "November";
                break;
            case 11 : monthString = "December";
                break;
        }
        return monthString;
    }
}
