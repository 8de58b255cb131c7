/*
 * Lists strings as rows with a radio button, reusing rows through a view holder. The checked row
 * is the one whose index equals the static TreatmentBuilder.selectedIndex, read on every bind, so
 * after that index changes the list must be redrawn for the radio buttons to follow.
 */
package com.welronor.telrerio.treatment.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welronor.telrerio.R;

import java.util.ArrayList;

public class OtherAdapter extends BaseAdapter{
    private ArrayList<String> mData = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context ;
    Typeface tf;

    public OtherAdapter(Activity context, ArrayList<String> items) {
        mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE) ;
        this.context = context;
        this.mData = items;
        // Loaded once here from assets and applied to every row's text.
        tf = Typeface.createFromAsset(context.getAssets(), "PoppinsSemiBold.otf");


    }

    public int getCount() {
        return mData.size();
    }

    public String getItem(int position) {
        return mData.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {


        ViewHolder holder = null;
       if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the root's layout parameters from XML are not applied.
            convertView = mInflater.inflate(R.layout.other_ite_layout, null);
            holder.textView = (TextView) convertView.findViewById(R.id.other_text);
            holder.radio = (RadioButton)convertView.findViewById(R.id.radio_b);


             convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
       final String values = mData.get(position);
        holder.textView.setTypeface(tf);
        holder.textView.setText(values);
        // Both branches set the state because a recycled row keeps the check from its previous
        // position.
        if(TreatmentBuilder.selectedIndex == position){
            holder.radio.setChecked(true);
        }
        else{
            holder.radio.setChecked(false);
        }
        return convertView;
    }

    public class ViewHolder {
        public TextView textView;
        public RadioButton radio;
    }

}
