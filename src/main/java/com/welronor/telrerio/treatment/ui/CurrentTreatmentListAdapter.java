/*
 * Shows each treatment entry, a name and a start date joined by "__", as a row and wires up the
 * row's buttons. A row tap and the adherence link both store the name in preferences and swap a
 * MyTreatmentsParent fragment into R.id.placeholder of the hosting AppCompatActivity. The summary
 * link starts TreatmentSummaryActivity. The delete icon looks up the entry's server id in the JSON
 * map kept under TREATMENT_MAPPER_STRING and sends it through deleteRx. On a SUCCESS reply,
 * deleteRx removes the treatment's local tasks, history and side effects, and the row itself. The
 * adapter owns its delete subscriptions, and the owner releases them through onStop.
 */
package com.welronor.telrerio.treatment.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.main.fontCustomViews.FontCache;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.treatment.TreatmentModuleDelegate;
import com.welronor.telrerio.treatment.data.Task;
import com.welronor.telrerio.treatment.data.database.TasksDataSource;
import com.welronor.telrerio.treatment.data.network.CallbackUrl;
import com.welronor.telrerio.treatment.ui.TreatmentSummaryActivity.TreatmentSummaryActivity;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrentTreatmentListAdapter extends RecyclerView.Adapter<CurrentTreatmentListAdapter.MyViewHolder> {

    Activity mContext;
    LayoutInflater mInflater;
    /**
     * This is the caller's list, held by reference, so a successful delete removes from that same
     * list. Each entry must contain "__", since every bind and click reads element 1 of the split.
     */
    ArrayList<String> arrayListTreatments;
    Typeface regular, semibold;
    /**
     * Used only by MyOnClickListener, to turn a clicked item view into its adapter position.
     */
    RecyclerView mRecyclerview;
    CallbackUrl callbackUrl;
    /**
     * Holds only the most recent delete subscription, while disposables tracks all of them, so
     * onStop releases both.
     */
    Disposable disposable;
    CompositeDisposable disposables = new CompositeDisposable();

    public CurrentTreatmentListAdapter(Activity ctx, ArrayList<String> arrayListTreatment, RecyclerView recyclerView, CallbackUrl url) {
        this.mContext = ctx;
        this.arrayListTreatments = arrayListTreatment;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        regular = FontCache.getTypeFace("PoppinsRegular.otf", mContext);
        semibold = FontCache.getTypeFace("PoppinsSemiBold.otf", mContext);
        this.mRecyclerview = recyclerView;
        this.callbackUrl = url;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = mInflater.inflate(R.layout.item_new_treatment, viewGroup, false);
        // There is one listener per view holder, and it looks up the position at click time rather
        // than bind time.
        itemView.setOnClickListener(new MyOnClickListener());
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
        // Example: the entry "Aspirin__X" gives the name "Aspirin"; the date part X is parsed with
        // format 2 into milliseconds and shown with format 5.
        String name = arrayListTreatments.get(i).split("__")[0];
        // The parsed millisecond value also forms the mapper key name__millis that the summary and
        // delete clicks both use.
        long starDate = HelperFunctions.convertDateStringTolong(arrayListTreatments.get(i).split("__")[1], 2);
        final String startTime = HelperFunctions.convertLongToDate(starDate, 5);

        myViewHolder.tv_name.setText(name);
        myViewHolder.tv_start_date.setText(startTime);

        myViewHolder.tv_view_summary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TreatmentSummaryActivity.class);
                intent.putExtra("TREATMENT_NAME", name);
                // The server id, looked up as the delete below does, and the date in the form the
                // server list gives (yyyy-MM-dd).
                try {
                    intent.putExtra("TREATMENT_ID", new JSONObject(MyPrefs.getString(MyApplication.getContext(), "TREATMENT_MAPPER_STRING", "")).getString(name + "__" + starDate));
                } catch (Exception e) {
                }
                intent.putExtra("TREATMENT_DATE", HelperFunctions.convertLongToDate(starDate, 4));
                mContext.startActivity(intent);
            }
        });

        myViewHolder.tv_view_adherence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same navigation as a row tap in MyOnClickListener, except that this
                // transaction goes on the back stack with no name.
                MyPrefs.putString(mContext,"treatment_name",arrayListTreatments.get(i).split("__")[0]);
                String treatmentName=arrayListTreatments.get(i).split("__")[0];
                Bundle bundle=new Bundle();
                bundle.putString("treatment_name",treatmentName);
                bundle.putString("target_phone", MyPrefs.getString(mContext,"phone_id",""));
                Fragment mFragment=new MyTreatmentsParent();
                mFragment.setArguments(bundle);
                ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in,android.R.anim.fade_out).replace(R.id.placeholder,mFragment,"MyTreatmentParent").addToBackStack(null).commit();            }
        });

        myViewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String URL = Constants.URL;
                String treatmentName=arrayListTreatments.get(i);
                // Rebuilds the mapper key from the entry. For example, "Aspirin" plus its date
                // parsed to milliseconds gives "Aspirin__<millis>", the same key the summary click
                // reads.
                String treat_id=treatmentName.split("__")[0] +"__"+ HelperFunctions.convertDateStringTolong(treatmentName.split("__")[1], 2);
                // Stays empty when the mapper preference is empty, is not valid JSON, or has no
                // such key; the request is then still sent with that empty id.
                String tid="";
                try {
                    JSONObject mJsonMapper=new JSONObject(MyPrefs.getString(MyApplication.getContext(), "TREATMENT_MAPPER_STRING", ""));
                    tid=mJsonMapper.getString(treat_id);
                }catch (Exception e){
                }
                JSONObject object = new JSONObject();
                try {
                    object.put("username", MyPrefs.getString(mContext,"phone_id",""));
                    object.put("device_id",MyPrefs.getString(mContext,"pref_pin",""));
                    object.put("tid",tid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The bind-time name is used to match local tasks, history and side effects once
                // the server confirms the delete.
                deleteRx(object,name,i);
            }
        });
    }

    /**
     * Sends the DELETE off the main thread and applies the outcome on the main thread. Every
     * subscription is tracked in disposables.
     */
    void deleteRx(final JSONObject jsonObject, final String name, final int i) {
        // The entry string is captured now and later removed by value, so the matching row is the
        // one removed even if positions shift while the request runs.
        final String entry = arrayListTreatments.get(i);

        final String URL = Constants.URL + "telrerio/treatment";

        // defer holds off the blocking deleteRequest until subscription, so it runs on the io
        // scheduler and not on the caller's thread.
        Observable mObserver = Observable.defer(new Callable<ObservableSource<String>>() {
            @Override
            public ObservableSource<String> call() throws Exception {
                OkhttpClientManager okhttpClientManager = OkhttpClientManager.getInstance(TreatmentModuleDelegate.APP_NAME, TreatmentModuleDelegate.VERSION_CODE);
                String response = okhttpClientManager.deleteRequest(URL, jsonObject.toString());
                return Observable.just(response);
            }
        });

        // Results arrive on the main thread, where the list and notifyDataSetChanged may be
        // touched.
        mObserver.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                disposables.add(d);
            }

            @Override
            public void onNext(String o) {
                // This reply is dropped with no message and no local change.
                if (o.equals("auth_token_refresh_required")) return;
                try {
                    JSONObject mObject = new JSONObject(o);
                    try {
                        // Only a SUCCESS result changes local data. Tasks are matched by exact
                        // name, so every stored task sharing that name is deleted.
                        if (mObject.get("result").equals("SUCCESS")) {
                            TasksDataSource mDataSource = TasksDataSource.getInstance(mContext);
                            List<Task> tasks_list = mDataSource.getAllTasks();
                            for (Task tasks : tasks_list) {
                                if (tasks.getName().equals(name)) {
                                    mDataSource.deleteTask(tasks);
                                }
                            }
                            HelperFunctions.deleteTreatmentFromHistory(mContext,name);
                            mDataSource.deleteAllSideEffectsOfTreatment(name);
                            arrayListTreatments.remove(entry);
                            notifyDataSetChanged();
                        } else {
                            // Any other result is shown as a connection error.
                            Toasty.error(mContext ,"Can't connect to the internet",Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        // A reply that parses but has no result field, or a failure in the local
                        // deletes, is only logged and shows no toast.
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    // Reached when the reply is not a JSON object.
                    Toasty.error(mContext ,"Can't connect to the internet",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Exceptions thrown by deleteRequest inside the deferred call arrive here.
                Toasty.error(mContext ,"Can't connect to the internet",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {
            }

        });
    }

    @Override
    public int getItemCount() {
        return arrayListTreatments.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_start_date, tv_view_summary, tv_view_adherence;
        ImageView img_delete;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_treat_name);
            tv_start_date = (TextView) itemView.findViewById(R.id.tv_start_date);
            tv_view_summary = (TextView) itemView.findViewById(R.id.tv_view_summary);
            tv_view_adherence = (TextView) itemView.findViewById(R.id.tv_view_adherence);
            img_delete = (ImageView) itemView.findViewById(R.id.img_delete);
        }
    }

    class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // getChildLayoutPosition gives the clicked row's current layout position, which is
            // used as the index into arrayListTreatments.
            int itemPosition=mRecyclerview.getChildLayoutPosition(v);
            MyPrefs.putString(mContext,"treatment_name",arrayListTreatments.get(itemPosition).split("__")[0]);
            String treatmentName=arrayListTreatments.get(itemPosition).split("__")[0];

            Bundle bundle=new Bundle();
            bundle.putString("treatment_name",treatmentName);
            bundle.putString("target_phone",MyPrefs.getString(mContext,"phone_id",""));
            // The back stack entry is named MyCurrentTreatmentListOffline, and the fragment is
            // tagged MyTreatmentParent, the tag CurrentTreatments.onBackPressed checks for.
            Fragment mFragment=new MyTreatmentsParent();
            mFragment.setArguments(bundle);
            ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in,android.R.anim.fade_out).replace(R.id.placeholder,mFragment,"MyTreatmentParent").addToBackStack("MyCurrentTreatmentListOffline").commit();
        }
    }

    /**
     * Nothing here calls this; the owner must call it, and it disposes every pending delete
     * request.
     */
    public void onStop(){
        if(disposable!=null)
            disposable.dispose();
        // clear disposes every tracked subscription and empties the set, so later deletes can
        // still be added to it.
        disposables.clear();
    }
}
