/*
 * Adapts the per-date JSON built by MyTreatment to an ExpandableListView. Each element of mData is
 * a group showing its date, and each entry in its tasks array is a child row with medicine name,
 * status, 12-hour due time and a status colour. Tapping a row's info area posts the medicine name
 * to the medicine-details endpoint on an io thread; back on the main thread, a dialog shows
 * precautions, indications, contra-indications and side effects. The latest request's Disposable
 * is kept so the hosting fragment can cancel it through onStop.
 */
package com.welronor.telrerio.treatment.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.treatment.TreatmentModuleDelegate;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expandable list adapter showing a treatment's tasks grouped by date.
 * Tapping a task's info area loads and shows the medicine details.
 */

public class MyTreatmentExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Array of objects each holding a date string and a tasks array; the constructor replaces this
     * empty default with the caller's array by reference.
     */
    JSONArray mData = new JSONArray();
    Context mContext;
    /**
     * Subscription of the most recent details request; each tap on an info area overwrites it.
     */
    Disposable disposable;


    public MyTreatmentExpandableListAdapter(Context mContext, JSONArray mData) {
        this.mContext = mContext;
        this.mData = mData;
    }


    Typeface type;

    @Override
    public int getGroupCount() {
        return mData.length();
    }

    @Override
    public int getChildrenCount(int i) {
        // A group's child count is the length of its tasks array; a missing group or tasks key is
        // logged and reports 0, so the group expands to nothing.
        try {
            return mData.getJSONObject(i).getJSONArray("tasks").length();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object getGroup(int i) {
        try {
            return mData.getJSONObject(i).getString("date");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Object getChild(int i, int i1) {
        try {
            return mData.getJSONObject(i).getJSONArray("tasks").getJSONObject(i1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Ids are plain positions and hasStableIds is false, so the list does not keep item identity
     * across data changes.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // A group row is inflated only when the list offers no recycled view; the holder stored in
        // the tag avoids repeated findViewById lookups on reuse.
        if (convertView == null) {
            holder = new MyTreatmentExpandableListAdapter.GroupHolder();

            LayoutInflater inflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflator.inflate(R.layout.my_treatment_adapter, null);

            holder.textView = (TextView) convertView.findViewById(R.id.date);
            holder.img = (ImageView) convertView.findViewById(R.id.group_arrow);

            convertView.setTag(holder);
        } else {

            holder = (MyTreatmentExpandableListAdapter.GroupHolder) convertView.getTag();
        }
        // The arrow icon is set on every bind because a recycled row may still show the other
        // state.
        if (isExpanded) {
            holder.img.setImageResource(R.drawable.group_up);

        } else {
            holder.img.setImageResource(R.drawable.group_down);
        }

        try {
            holder.textView.setText(mData.getJSONObject(groupPosition).getString("date"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View itemView = convertView;
        // Recycled child rows are fully re-bound by fillDataInView, including a fresh click
        // listener.
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemView = inflator.inflate(R.layout.mytreatment_details_list_item, null);
        }

        fillDataInView(groupPosition, childPosition, itemView);
        return itemView;
    }

    private void fillDataInView(int groupPosition, int childPosition, View itemView) {


        TextView med_name_field, status_field, due_time_field;
        LinearLayout infoMed;
        LinearLayout mLinearItem;


        med_name_field = (TextView) itemView.findViewById(R.id.medicine_name);

        status_field = (TextView) itemView.findViewById(R.id.status);
        due_time_field = (TextView) itemView.findViewById(R.id.time);
        infoMed = (LinearLayout) itemView.findViewById(R.id.info_med);
        mLinearItem = (LinearLayout) itemView.findViewById(R.id.mytreatemnt_list_item_linear_layout);

        try {
            JSONObject obj = mData.getJSONObject(groupPosition).getJSONArray("tasks").getJSONObject(childPosition);
            med_name_field.setText(obj.getString("medicine_name"));


            status_field.setText(obj.getString("taken_status"));
            due_time_field.setText(HelperFunctions.convert24Hourto12Hour(obj.getString("due_time")));

            // The card background is restored before colouring, so a recycled row that was green,
            // red or yellow returns to the card look when this task's colour is none.
            mLinearItem.setBackground(mContext.getResources().getDrawable(R.drawable.bg_card));

            if (obj.getString("color").equals("green")) {
                mLinearItem.setBackgroundColor(Color.parseColor("#8dc63f"));

            } else if (obj.getString("color").equals("red")) {
                mLinearItem.setBackgroundColor(Color.parseColor("#FF6666"));
            } else if (obj.getString("color").equals("yellow")) {
                mLinearItem.setBackgroundColor(Color.YELLOW);
            }


            // Captured by the click listener, which fires later for this row's task.
            String medicineName = obj.getString("medicine_name");

            infoMed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    JSONObject json = new JSONObject();
                    final String URL;

                    URL = Constants.URL + "telrerio/get_medicine_details_given_name";
                    try {
                        json.put("name", medicineName);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    ProgressDialog progress = new ProgressDialog(mContext);
                    progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progress.setMessage("Please wait...");
                    progress.setIndeterminate(true);
                    progress.setCanceledOnTouchOutside(false);
                    progress.show();

                    // defer postpones the blocking postRequest until subscription, so with
                    // subscribeOn(io) the network call runs off the main thread, and observeOn
                    // delivers the body to the dialog code on the main thread. Observable.just
                    // emits that one String and then completes.
                    Observable.defer(new Callable<ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> call() throws Exception {

                            return Observable.just(OkhttpClientManager.getInstance(TreatmentModuleDelegate.APP_NAME, TreatmentModuleDelegate.VERSION_CODE)
                                    .postRequest(URL, json.toString())
                            );
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .subscribe(new Observer<String>() {


                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Kept so onStop can cancel a response that arrives after the
                                    // screen has stopped; only the latest tap's request is
                                    // tracked.
                                    disposable = d;

                                }

                                @Override
                                public void onNext(String o) {
                                    try {
                                        // A body that is not a JSON object throws here, and the
                                        // outer catch only dismisses the spinner without showing a
                                        // dialog.
                                        JSONObject obj = new JSONObject(o);
                                        String genericName = "NA";
                                        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
                                        LayoutInflater inflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        View dialoglayout = inflator.inflate(R.layout.side_effects_layout, null);

                                        // Fields are read in order, and the first missing key ends
                                        // the reads, leaving later text views with the layout's
                                        // defaults while the dialog is still shown. Empty strings
                                        // are skipped the same way, and genericName stays NA when
                                        // generic_name is absent.
                                        try {
                                            genericName = obj.getString("generic_name");
                                            if (!obj.getString("precaution").equals("")) {
                                                ((TextView) dialoglayout.findViewById(R.id.tv_precaution)).setText(obj.getString("precaution"));
                                            }
                                            if (!obj.getString("indication").equals("")) {
                                                ((TextView) dialoglayout.findViewById(R.id.tv_indication)).setText(obj.getString("indication"));
                                            }
                                            if (!obj.getString("contra_indication").equals("")) {
                                                ((TextView) dialoglayout.findViewById(R.id.tv_contra_indication)).setText(obj.getString("contra_indication"));
                                            }
                                            if (!obj.getString("side_effects").equals("")) {
                                                ((TextView) dialoglayout.findViewById(R.id.tv_side_effects)).setText(obj.getString("side_effects"));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        alert.setView(dialoglayout);
                                        // A custom title view replaces the default dialog title,
                                        // showing the generic name in white on dark grey.
                                        TextView titleTextView = new TextView(mContext);
                                        titleTextView.setText("Generic Name: " + genericName);
                                        titleTextView.setBackgroundColor(Color.DKGRAY);
                                        titleTextView.setPadding(10, 10, 10, 10);
                                        titleTextView.setGravity(Gravity.CENTER);
                                        titleTextView.setTextColor(Color.WHITE);
                                        titleTextView.setTextSize(20);

                                        alert.setCustomTitle(titleTextView);
                                        alert.show();
                                        progress.dismiss();


                                    } catch (JSONException e) {
                                        progress.dismiss();

                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A network or request failure only closes the spinner; the
                                    // user sees no message.
                                    progress.dismiss();

                                }

                                @Override
                                public void onComplete() {
                                }
                            });

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called from the fragment's onStop to cancel the latest pending details request.
     */
    public void onStop() {

        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }

    /**
     * Per-row cache of the date text and arrow image, stored in the group view's tag.
     */
    public class GroupHolder {
        TextView textView;
        ImageView img;

    }
}
