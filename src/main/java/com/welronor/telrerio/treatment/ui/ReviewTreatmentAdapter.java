/*
 * Binds a JSONArray of medicine objects to review rows showing name, dose with intake type,
 * duration, start date, remarks and intake times. getView reads each field by key, shortens the
 * intake type for a dose of one, shows "Long Term" for lifelong entries and builds the times text
 * from the m, a and e slots or, for the 4 and 5 times a day regimens found by getMoreindex, from
 * the fixed lists in Constants. Text from "other" goes first when present.
 */
package com.welronor.telrerio.treatment.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewTreatmentAdapter extends BaseAdapter {

    private JSONArray mData = new JSONArray();
    private LayoutInflater mInflater;
    private Context context ;
    Typeface typeface  ;

    public ReviewTreatmentAdapter(Activity context, JSONArray items) {
        mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE) ;
        this.context = context;
        // The constructor's array replaces the empty default; it must not be null because it is
        // logged and counted.
        this.mData = items;
        Log.e("TAG" , items.toString())   ;
        typeface = Typeface.createFromAsset(context.getAssets() , "robotoMedium.ttf") ;

    }

    public int getCount() {
        return mData.length();
    }

    /**
     * Returns null instead of throwing when the position has no element.
     */
    public Object getItem(int position) {
        try {
            return mData.get(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null ;
    }


    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {


        ReviewTreatmentAdapter.ViewHolder holder = null;
        if (convertView == null) {
            holder = new ReviewTreatmentAdapter.ViewHolder();
            convertView = mInflater.inflate(R.layout.review_copy, null);
            holder.mName= (TextView) convertView.findViewById(R.id.medicine_name);
            // Fonts are set only when a row is first inflated; reused rows keep them through the
            // holder.
            holder.mName.setTypeface(typeface);

            holder.mDose= (TextView) convertView.findViewById(R.id.dose);

            holder.mDays= (TextView) convertView.findViewById(R.id.days);

            holder.mTime = (TextView)convertView.findViewById(R.id.time);

            holder.mFormulationType = (TextView)convertView.findViewById(R.id.tv_formulation_type);

            holder.mStartDate = (TextView)convertView.findViewById(R.id.StartDate);

            holder.mRemarks = (TextView)convertView.findViewById(R.id.remarks);
            holder.remarksTextview = (TextView)convertView.findViewById(R.id.remarks_textview) ;
            holder.remarksTextview.setTypeface(typeface);

            holder.mLabelRegimen = (TextView)convertView.findViewById(R.id.label_regimen) ;
            holder.mLabelRegimen.setTypeface(typeface);

            holder.mLabelDuration = (TextView)convertView.findViewById(R.id.label_duration) ;
            holder.mLabelDuration.setTypeface(typeface);

            holder.mLabelStartDate = (TextView)convertView.findViewById(R.id.label_start_date) ;
            holder.mLabelStartDate.setTypeface(typeface);

            holder.mLabelAmount = (TextView)convertView.findViewById(R.id.label_amt_per_dose) ;
            holder.mLabelAmount.setTypeface(typeface);

            convertView.setTag(holder);
        } else {
            holder = (ReviewTreatmentAdapter.ViewHolder) convertView.getTag();
        }
        try {
          final     JSONObject values = (JSONObject)mData.get(position);
          String formulatation_type = values.getString("intake_type") ;
          String medicine_name = values.getString("medicine_name") ;

          // For a dose that parses to exactly 1 the last character of the intake type is dropped:
          // dose "1" with "tablets" shows "1 tablet", "1.0" does the same, and "2" keeps
          // "tablets".
          if (Float.parseFloat(values.getString("dose")) == 1f) {
              if (formulatation_type.length() != 0) {
                   formulatation_type = formulatation_type.substring(0, formulatation_type.length() - 1);
              }
          }
          holder.mName.setText(values.getString("medicine_name"));
            holder.mDays.setText(values.getString("dur") + " " + values.getString("dur_type"));
            String dur = values.getString("dur") ;
            boolean forever = values.getBoolean("forever") ;
            // A true "forever" overrides the duration text just set.
            if (forever) {
                holder.mDays.setText("Long Term");
            }
            holder.mDose.setText(values.getString("dose") + " " +formulatation_type) ;
            holder.mStartDate.setText("" +values.getString("start_date"));
            // Both visibility branches are needed because a recycled row may carry the other
            // state.
            if (!values.getString("remarks").equals("Please Select")) {
                    holder.mRemarks.setText("" + values.getString("remarks"));
                    holder.remarksTextview.setVisibility(View.VISIBLE);
                    holder.mRemarks.setVisibility(View.VISIBLE);
            }
            if (values.getString("remarks").equals("Please Select")) {
                      holder.remarksTextview.setVisibility(View.GONE);
                      holder.mRemarks.setVisibility(View.GONE);
            }
            String m = values.getString("m") ;
            String a = values.getString("a") ;
            String e = values.getString("e") ;
            // "other" counts as present when its text is non-empty.
            boolean other  =  values.getString("other").length() == 0 ? false : true ;

            // 0 for "4 times a day", 1 for "5 times a day", -1 for anything else.
            int i = getMoreindex(values.getString("regimen")) ;
            switch (i ) {
                case 0 :
                case 1 :
                    break ;
                // Joins the non-empty slots in m, a, e order with " , ", carrying the running text
                // forward in a and then e. Trace m "8 AM", a "", e "9 PM": a becomes "8 AM" and e
                // becomes "8 AM , 9 PM". With all three empty, e ends null.
                default :
                    if (m.length() == 0 ) {
                        m= null ;
                    }
                    if (a.length() != 0) {
                        if (m!= null ) {
                            a = m + " , " + a ;
                        }

                    }
                    else {
                        a = m ;
                    }
                    if (e.length() != 0) {
                          if (a  != null ) {
                              e = a + " , " + e ;
                          }
                    }
                    else {
                        e = a ;
                    }
                    break ;
            }
            // The fixed regimens ignore the slot fields and take their whole list from Constants.
            switch (i ) {
                case 0 :
                     e = Constants.FourTimesADay[0] + " , " +Constants.FourTimesADay[1] + " , " + Constants.FourTimesADay[2] + " , " + Constants.FourTimesADay[3] ;
                     break ;
                case 1 :
                    e = Constants.FiveTimesADay[0] + " , " + Constants.FiveTimesADay[1] + " , " + Constants.FiveTimesADay[2] + " , " + Constants.FiveTimesADay[3] + " , " + Constants.FiveTimesADay[4] ;
                    break ;

            }


            if (other) {
                // Puts the other text on its own line above the times: other "after food" with e
                // "8 AM" gives "after food\n8 AM", and a null e leaves only the other text.
                e = values.getString("other") + (e != null ? "\n" + e : "");
            }

            holder.mTime.setText(e);

        } catch (JSONException e) {
            // A missing key stops binding at that point; views not yet set keep whatever a
            // recycled row last showed.
            e.printStackTrace();
        }

          return convertView;
    }
     /**
      * Matches the regimen text exactly and case-sensitively.
      */
     public int  getMoreindex(String str) {
        if (str.equals("4 times a day")) {
            return 0 ;
        }
        else if(str.equals("5 times a day")) {
            return 1 ;
        }
        return -1 ;
    }

    /**
     * Holds the row's views, found once at inflation.
     */
    public class ViewHolder {
        TextView mTrtname;
        TextView mDose;
        TextView mFormulationType ;
        TextView  mStartDate;
        TextView  mDays;
        TextView mRemarks;
        TextView mName;
        TextView mTime ;
        TextView remarksTextview ;
        TextView mLabelRegimen ;
        TextView mLabelDuration ;
        TextView mLabelStartDate ;
        TextView mLabelAmount ;
        TextView mLabelRemarks ;
    }
}
