/*
 * Shows a paged list of video-call appointments, one row per VideoCallHistoryItem. The paging
 * adapter uses DIFF_CALLBACK to match old and new rows by appointment id and to decide whether a
 * matched row needs rebinding. Each bind formats the date and start time and builds a per-row
 * popup menu. It turns the two status strings and the payment status into a label, colours and the
 * set of visible actions. Every tap is forwarded to the OnListAttachListener given through
 * setOnListAttachListener, which must be set before any row is tapped, and dismissWindow closes
 * the popups of all holders bound so far.
 */
package com.welronor.telrerio.chat.video;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.HelperFunctions;

import java.text.DateFormatSymbols;
import java.util.HashSet;
import java.util.Set;

public class VideoCallHistoryAdapter extends PagedListAdapter<VideoCallHistoryItem, VideoCallHistoryAdapter.MyViewHolder> {

    /**
     * Items are the same row when their appointment ids match; bind may replace an item's
     * appointmentId with its newApptId, so later diffs compare the replaced id.
     */
    private static final DiffUtil.ItemCallback<VideoCallHistoryItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<VideoCallHistoryItem>() {
        @Override
        public boolean areItemsTheSame(VideoCallHistoryItem oldItem, VideoCallHistoryItem newItem) {
            // The old item's appointment id must be non-null, or this comparison throws.
            return oldItem.getAppointmentId().equals(newItem.getAppointmentId());
        }

        // Fields left out here, such as the doctor name or the suspended flag, cause no rebind
        // when only they change; all five compared getters must be non-null on the old item.
        @Override
        public boolean areContentsTheSame(VideoCallHistoryItem oldItem, VideoCallHistoryItem newItem) {
            // The date, the time slot, the payment status and both status flags count as content.
            return oldItem.getCallDate().equals(newItem.getCallDate())
                    && oldItem.getTimeSlot().equals(newItem.getTimeSlot())
                    && oldItem.getPaymentStatus().equals(newItem.getPaymentStatus())
                    && oldItem.getIsRequestAcknowledged().equals(newItem.getIsRequestAcknowledged())
                    && oldItem.getIsCompleted().equals(newItem.getIsCompleted());
        }
    };
    private static final String TAG = "VideoCallHistoryAdapter";
    private MyViewHolder mViewHolder;
    /**
     * RecyclerView reuses holders, so this set grows only to the number of holders created, and
     * binding the same holder again adds nothing.
     */
    private final Set<MyViewHolder> mBoundHolders = new HashSet<>();
    /**
     * Stays null until setOnListAttachListener is called; every click handler in the rows calls it
     * directly.
     */
    private OnListAttachListener mListener;

    VideoCallHistoryAdapter() {
        super(DIFF_CALLBACK);
        Log.d(TAG, "VideoCallHistoryAdapter: called constructor");
    }

    void setOnListAttachListener(OnListAttachListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: called");
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: called");
        // Every bound holder is kept, so dismissWindow() reaches the popup of each row.
        mViewHolder = holder;
        mBoundHolders.add(holder);
        // getItem can return null for a placeholder while a page is still loading; the row then
        // keeps whatever it showed before.
        VideoCallHistoryItem post = getItem(position);
        if (post != null) {
            holder.bind(post);
        }
    }

    public void dismissWindow() {
        for (MyViewHolder holder : mBoundHolders) {
            holder.dismissWindow();
        }
    }


    /**
     * Looks up the row's views once, while the popup window is rebuilt on each bind so that it
     * acts on the item bound last.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView mDoctorName;
        private final TextView mTimeSlot;
        private final TextView mAppointmentStatus;
        private final TextView mPaymentStatus;
        private final TextView mDate;
        private final TextView mMonth;
        private final TextView mPaymentBtn;
        private final TextView mBookAgain;
        private final ImageView mMoreOptions;
        private final Context mContext;
        private PopupWindow window;

        MyViewHolder(View view) {
            super(view);
            mContext = view.getContext();
            mDoctorName = view.findViewById(R.id.tv_doctor_name);
            mTimeSlot = view.findViewById(R.id.tv_time);
            mAppointmentStatus = view.findViewById(R.id.appointment_status);
            mPaymentStatus = view.findViewById(R.id.payment_status);
            mDate = view.findViewById(R.id.tv_date);
            mMonth = view.findViewById(R.id.tv_month_year);
            mPaymentBtn = view.findViewById(R.id.make_payment_btn);
            mBookAgain = view.findViewById(R.id.book_again_btn);
            mMoreOptions = view.findViewById(R.id.more_options);
        }

        /**
         * Each call replaces window with a new popup whose buttons send this post to the listener
         * and then close the popup.
         */
        private void setupPopup(VideoCallHistoryItem post) {
            window = new PopupWindow(itemView.getContext());
            // Inflated without a parent because the view becomes the popup's content, not part of
            // the row.
            View popUpView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.video_more_options, null);

            window.setContentView(popUpView);

            //Init Popup UI elements
            TextView cancel = popUpView.findViewById(R.id.video_menu_cancel);
            TextView reschedule = popUpView.findViewById(R.id.video_menu_reschedule);

            // Reschedule shows only when the raw payment status is "paid" in any case; "PAID"
            // shows it, "generated" hides it, and a null status throws.
            reschedule.setVisibility(View.GONE);
            if (post.getPaymentStatus().equalsIgnoreCase("paid"))
                reschedule.setVisibility(View.VISIBLE);

            reschedule.setOnClickListener(view -> {
                mListener.onReschedule(post);
                window.dismiss();
            });


            cancel.setOnClickListener(view -> {
                mListener.onCancel(post);
                window.dismiss();
            });

            // Focusable lets the popup take touches, so a tap outside it can close it.
            window.setBackgroundDrawable(null);
            window.setElevation(4);
            window.setFocusable(true);

            //Handle popup dismiss
            window.setTouchInterceptor((view, motionEvent) -> {
                view.performClick();
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
                    window.dismiss();
                }
                return false;
            });
        }

        /**
         * Works as a toggle: a tap while the popup shows closes it, otherwise it opens anchored
         * below the tapped more-options icon.
         */
        private void openPopup(View view) {
            if (window != null) {

                if (window.isShowing()) {
                    window.dismiss();
                } else {
                    window.dismiss();
                    window.showAsDropDown(view);
                }
            }
        }

        /**
         * The order of steps matters: later blocks override visibility and text set by earlier
         * ones, so the timeout check below wins over the status chain.
         */
        void bind(VideoCallHistoryItem post) {
            setupPopup(post);
            Log.d(TAG, "bind: called");
            mDoctorName.setText("Dr. " + post.getDoctorName());
            // newApptId must be non-null; unless it equals "None" in any case, it overwrites the
            // item's appointmentId, which changes the id seen by the diff and by every listener
            // callback.
            if (!post.getNewApptId().equalsIgnoreCase("None")) {
                post.setAppointmentId(post.getNewApptId());
            }

            /*
             * Appointment Date
             */
            String dd = post.getCallDate().split("-")[2];
            // callDate must have at least three dash-separated parts read as year, month, day;
            // month part "07" parses to 7 and picks monthNames[6]. A month outside 1 to 12 throws.
            String mm = post.getCallDate().split("-")[1];
            String yy = post.getCallDate().split("-")[0];
            // The no-argument constructor uses the default locale, so month names follow the
            // device language.
            DateFormatSymbols months = new DateFormatSymbols();
            String[] monthNames = months.getMonths();
            String monthSelected = monthNames[Integer.parseInt(mm) - 1];

            mDate.setText(dd);
            // substring(0, 3) throws on a month name shorter than three characters, and the
            // fallback then shows the whole name in upper case.
            try {
                mMonth.setText(monthSelected.substring(0, 3).toUpperCase() + ", " + yy);
            } catch (Exception e) {
                e.printStackTrace();
                mMonth.setText(monthSelected.toUpperCase() + ", " + yy);
            }

            /*
             * Appointment Time
             */

            String time = post.getTimeSlot().split("-")[0];
            // The part of the time slot before the first dash needs at least four characters read
            // as hhmm; "0930-1000" gives "0930", which becomes "09:30" before conversion.
            time = "" + time.charAt(0) + time.charAt(1) + ":" + time.charAt(2) + time.charAt(3);
            mTimeSlot.setText(HelperFunctions.convert24Hourto12Hour(time));
            mAppointmentStatus.setText(post.getIsRequestAcknowledged()); //Acknowledge

            String ans = post.getIsRequestAcknowledged();
            String ans2 = post.getIsCompleted();
            String str = post.getPaymentStatus();
            // Known raw values map to upper-case labels, e.g. "generated" becomes "PENDING"; any
            // other value passes through unchanged, so "refunded" stays as it is and still matches
            // the "REFUNDED" check below, since that check ignores case.
            if (str.equalsIgnoreCase("generated")) {
                str = "PENDING";
            } else if (str.equalsIgnoreCase("paid")) {
                str = "PAID";
            } else if (str.equalsIgnoreCase("failed")) {
                str = "FAILED";
            } else if (str.equalsIgnoreCase("error")) {
                str = "ERROR";
            } else if (str.equalsIgnoreCase("timeout")) {
                str = "TIMEOUT";
            } else if (str.equalsIgnoreCase("refund")) {
                str = "REFUND INITIATED";
            }

            //Handle More Options click
            mMoreOptions.setOnClickListener(view -> openPopup(view));
            mBookAgain.setOnClickListener(view -> {
                mListener.bookAgain(post);
            });

            // Only the first letter stays upper case: "REFUND INITIATED" is shown as "Refund
            // initiated". An empty status throws here.
            String formattedStr = str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
            mPaymentStatus.setText(formattedStr);

            mPaymentBtn.setOnClickListener(view -> mListener.onPaymentClick(post));
            boolean paymentIssue = str.equalsIgnoreCase("FAILED") ||
                    str.equalsIgnoreCase("ERROR") ||
                    str.equalsIgnoreCase("TIMEOUT");

            // The acknowledged and completed pairs map as (notYet, notYet) to Requested, (true,
            // true) to Completed, (true, false) to Cancelled, (false, notYet) to Rejected, and any
            // other pair to Accepted. These comparisons are case-sensitive, unlike the payment
            // checks.
            if (ans.equals("notYet") && ans2.equals("notYet")) {
                mAppointmentStatus.setText("Requested");
                mBookAgain.setVisibility(View.GONE);
                mAppointmentStatus.setTextColor(Color.GRAY);
                mMoreOptions.setVisibility(View.VISIBLE);
                // The pay button shows only for "PENDING", which comes from the raw value
                // "generated".
                if (str.equalsIgnoreCase("PENDING")) {
                    mPaymentBtn.setVisibility(View.VISIBLE);
                } else {
                    mPaymentBtn.setVisibility(View.GONE);
                }
                // A suspended request hides the menu and the pay button and offers booking again
                // instead.
                if (post.isSuspended()) {
                    mMoreOptions.setVisibility(View.GONE);
                    mPaymentBtn.setVisibility(View.GONE);
                    mBookAgain.setVisibility(View.VISIBLE);
                }
            } else if (ans.equals("true") && ans2.equals("true")) {
                mAppointmentStatus.setText("Completed");
                mBookAgain.setVisibility(View.VISIBLE);
                mAppointmentStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green_main));
                mMoreOptions.setVisibility(View.GONE);
                mPaymentBtn.setVisibility(View.GONE);
            } else if (ans.equals("true") && ans2.equals("false")) {
                mAppointmentStatus.setText("Cancelled");
                mBookAgain.setVisibility(View.VISIBLE);
                mAppointmentStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                mMoreOptions.setVisibility(View.GONE);
                mPaymentBtn.setVisibility(View.GONE);

            } else if (ans.equals("false") && ans2.equals("notYet")) {
                mAppointmentStatus.setText("Rejected");
                mBookAgain.setVisibility(View.VISIBLE);
                mAppointmentStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                mMoreOptions.setVisibility(View.GONE);
                mPaymentBtn.setVisibility(View.GONE);
            } else {
                mAppointmentStatus.setText("Accepted");
                mAppointmentStatus.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                mBookAgain.setVisibility(View.GONE);
                mMoreOptions.setVisibility(View.VISIBLE);
                if (str.equalsIgnoreCase("PENDING")) {
                    mPaymentBtn.setVisibility(View.VISIBLE);
                } else {
                    mPaymentBtn.setVisibility(View.GONE);
                }

                if (post.isSuspended()) {
                    mMoreOptions.setVisibility(View.GONE);
                    mPaymentBtn.setVisibility(View.GONE);
                    mBookAgain.setVisibility(View.VISIBLE);
                }
            }

            // This runs after the status chain, so a timed-out payment always reads Cancelled,
            // whatever the two status flags say.
            if (str.equalsIgnoreCase("TIMEOUT")) {
                mBookAgain.setVisibility(View.VISIBLE);
                mMoreOptions.setVisibility(View.GONE);
                mPaymentBtn.setVisibility(View.GONE);
                mAppointmentStatus.setText("Cancelled");
                mAppointmentStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            }

            // Paid and refund states are green, failures and pending are red, and any unmapped
            // status falls through to orange.
            if (str.equalsIgnoreCase("PAID") || str.equalsIgnoreCase("REFUND INITIATED") || str.equalsIgnoreCase("REFUNDED")) {
                mPaymentStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green_main));
            } else if (paymentIssue || str.equalsIgnoreCase("PENDING")) {
                mPaymentStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            } else {
                mPaymentStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorOrange));
            }
        }

        /**
         * Does nothing if bind has not yet created a popup for this holder.
         */
        void dismissWindow() {
            if (window != null) {
                window.dismiss();
            }
        }
    }

    /**
     * Each callback receives the bound item, whose appointmentId may already have been replaced by
     * bind.
     */
    interface OnListAttachListener {
        void bookAgain(VideoCallHistoryItem post);

        void onReschedule(VideoCallHistoryItem post);

        void onCancel(VideoCallHistoryItem post);

        void onPaymentClick(VideoCallHistoryItem post);
    }
}
