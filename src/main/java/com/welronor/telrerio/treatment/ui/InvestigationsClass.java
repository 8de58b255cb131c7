/*
 * Fetches the investigations prescribed for the current treatment from a server and lists them.
 * onCreateView inflates the layout, builds a JSON request from stored preferences and posts it on
 * an IO thread through RxJava. The response is parsed on the main thread. Pathology and radiology
 * test names become InvestigationTask rows shown through the inner adapter, and the
 * doctor_investigations array is saved to preferences under "reports". A FAILURE result,
 * unparsable JSON or a request error hides the progress bar and shows the no-internet layout, and
 * onDestroyView disposes the subscription kept in onSubscribe.
 */
package com.welronor.telrerio.treatment.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.treatment.TreatmentModuleDelegate;
import com.welronor.telrerio.treatment.data.InvestigationTask;
import com.welronor.telrerio.treatment.data.database.TasksDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvestigationsClass extends Fragment {


    View view;
    TextView no_msg, no_msg2;
    ImageView img_no_msg;
    FloatingActionButton fab_upload;
    RecyclerView recyclerView, prescribed_listview;
    public ArrayList<InvestigationTask> investigations;
    /**
     * Filled by onNext and shared by reference with the adapter. It is recreated in onCreateView,
     * so a rebuilt view starts from an empty list rather than appending to old rows.
     */
    ArrayList<InvestigationTask> prescribed_investigations_list;
    RecyclerViewAdapter adapter, adapter1;
    /**
     * Assigned in onSubscribe, which runs during subscribe() inside onCreateView, so it is set
     * before onDestroyView can dispose it.
     */
    Disposable disposable;
    View no_internet_layout;
    ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_investigations, container, false);
        // Called only for its side effect; the returned instance is not kept.
        TasksDataSource.getInstance(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        prescribed_listview = view.findViewById(R.id.listView_investig1);
        prescribed_listview.setLayoutManager(layoutManager);
        prescribed_listview.setHasFixedSize(true);
        prescribed_investigations_list = new ArrayList<>();
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "PoppinsSemiBold.otf");
        no_msg = (TextView) view.findViewById(R.id.big_no_message);
        no_msg.setTypeface(typeface);
        no_msg2 = (TextView) view.findViewById(R.id.big_no_message);
        no_msg.setTypeface(typeface);
        img_no_msg = (ImageView) view.findViewById(R.id.image_report_message);
        no_internet_layout = view.findViewById(R.id.no_internet_layout);
        progressBar = view.findViewById(R.id.progressBar);

        // The endpoint path is appended directly to Constants.URL, so that base must end with a
        // separator.
        String URL = Constants.URL + "telrerio/get_treatment_investigations";
        JSONObject json = new JSONObject();
        // The body's "username" comes from the "phone_id" preference and "device_id" from
        // "pref_pin". Any missing preference is sent as an empty string.
        try {
            json.put("username", MyPrefs.getString(getActivity(), "phone_id", ""));
            json.put("device_id", MyPrefs.getString(getActivity(), "pref_pin", ""));
            json.put("treatment_name", MyPrefs.getString(getActivity(), "treatment_name", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The success, FAILURE, parse-error and onError paths each hide the bar again. A "result"
        // with any other value leaves it spinning.
        progressBar.setVisibility(View.VISIBLE);
        // defer postpones the blocking post until subscription, so subscribeOn(io) moves it off
        // the main thread. observeOn(mainThread) is needed because onNext and onError touch views.
        Observable.defer(new Callable<ObservableSource<String>>() {
            @Override
            public ObservableSource<String> call() throws Exception {
                // If postRequest throws, the exception reaches onError. A null body also ends
                // there, because Observable.just rejects null in RxJava 2.
                String data = OkhttpClientManager.getInstance(TreatmentModuleDelegate.APP_NAME, TreatmentModuleDelegate.VERSION_CODE)
                        .postRequest(URL, json.toString());
                return Observable.just(data);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The handle is kept so onDestroyView can cancel the pending request; after disposal
                // onNext is not delivered.
                disposable=d;
            }

            @Override
            public void onNext(String response) {
                try {
                    JSONObject job = new JSONObject(response);
                    // getString throws JSONException when "result" is absent, which sends control
                    // to the catch that shows the no-internet layout.
                    if (job.getString("result").equals("SUCCESS")) {
                        progressBar.setVisibility(View.INVISIBLE);
                        JSONArray jArr = job.getJSONArray("user_investigations");
                        // Only the first element of user_investigations is read. Both
                        // "pathology_test" and "radiology_test" must exist in it, or the catch
                        // below runs.
                        if (jArr.length() > 0) {
                            JSONObject jObj = jArr.getJSONObject(0);
                            JSONArray jsonArray = jObj.getJSONArray("pathology_test");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                InvestigationTask investigation = new InvestigationTask();
                                investigation.setTitle((String) jsonArray.get(i));
                                investigation.setUrl_upload("");
                                investigation.setDate(14004040);
                                investigation.setType("Pathology test");
                                // Ids restart at zero for each array. For example, with two
                                // pathology and one radiology test the ids are 0, 1 and 0.
                                investigation.setId(i);
                                investigation.setTreatment_name(MyPrefs.getString(getActivity(), "treatment_name", ""));
                                prescribed_investigations_list.add(investigation);
                            }
                            // Radiology rows are appended after all pathology rows, which fixes
                            // the on-screen order.
                            jsonArray = jObj.getJSONArray("radiology_test");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                InvestigationTask investigation = new InvestigationTask();
                                investigation.setTitle((String) jsonArray.get(i));
                                investigation.setUrl_upload("");
                                investigation.setDate(14004040);
                                investigation.setType("Radiology test");
                                investigation.setId(i);
                                investigation.setTreatment_name(MyPrefs.getString(getActivity(), "treatment_name", ""));
                                prescribed_investigations_list.add(investigation);
                            }
                            adapter = new RecyclerViewAdapter(getActivity(), prescribed_investigations_list, R.layout.item_investigations);
                            // The empty message is hidden only when at least one test arrived.
                            // With both arrays empty, it keeps the visibility it had in the
                            // layout.
                            if (prescribed_investigations_list.size() > 0) {
                                no_msg.setVisibility(View.INVISIBLE);
                                img_no_msg.setVisibility(View.INVISIBLE);
                            }
                            prescribed_listview.setAdapter(adapter);
                        } else {
                            no_msg.setVisibility(View.VISIBLE);
                            img_no_msg.setVisibility(View.VISIBLE);
                        }
                        // This runs whether or not user_investigations was empty. If the key is
                        // missing, the list is already shown when the catch also reveals the
                        // no-internet layout.
                        jArr = job.getJSONArray("doctor_investigations");
                        MyPrefs.putString(getActivity(), "reports", jArr.toString());

                    } else if (job.getString("result").equals("FAILURE")) {
                        progressBar.setVisibility(View.INVISIBLE);
                        // A server-reported failure shows the same screen as a network error.
                        no_internet_layout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    progressBar.setVisibility(View.INVISIBLE);
                    no_internet_layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                progressBar.setVisibility(View.INVISIBLE);
                no_internet_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {

            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops a late response from touching this fragment's views once they are
        // destroyed.
        disposable.dispose();
    }

    /**
     * Binds each InvestigationTask's title and type into the row layout passed in. It reads the
     * list it was given live, so getItemCount reflects that shared list's current size.
     */
    class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {
        Context contex;
        LayoutInflater inflater;
        int Resource;
        Typeface typeface;
        ArrayList<InvestigationTask> arraylist_reports;
        private MyOnClickListener myOnClickListener;
        ArrayList<String> dd;
        public RecyclerViewAdapter(Context context, ArrayList<InvestigationTask> objects, int resource) {
            this.contex = context;
            arraylist_reports = objects;
            // Loaded once per adapter and reused for every bound row instead of per bind.
            typeface = Typeface.createFromAsset(getActivity().getAssets(),"RobotoRegular.ttf");
            this.Resource = resource;
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            myOnClickListener = new MyOnClickListener();
        }


        /**
         * Looks up the two text views once per inflated row, so onBindViewHolder only sets text.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView investigation_name, investigation_date;
            ImageView delete_img;
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                investigation_name = (TextView) itemView.findViewById(R.id.investig_name);
                investigation_date = (TextView) itemView.findViewById(R.id.date);
            }


        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View listItem = inflater.inflate(Resource, parent, false);
            // One listener instance is shared by every row this adapter creates.
            listItem.setOnClickListener(myOnClickListener);
            return new MyViewHolder(listItem);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // The second text view shows the type, such as "Radiology test", not a formatted date.
            holder.investigation_name.setText(arraylist_reports.get(position).getTitle());
            holder.investigation_name.setTypeface(typeface);;
            holder.investigation_date.setText(arraylist_reports.get(position).getType());
            holder.investigation_date.setTypeface(typeface);
        }

        @Override
        public int getItemCount() {
            return arraylist_reports.size();
        }


        /**
         * Treats the timestamp as milliseconds since the epoch and formats it as day/month/year in
         * the default time zone. For example, 0 gives "01/01/1970" when that zone is UTC.
         */
        public String dateToString(long timestamp) {
            Date date = new Date(timestamp);
            return new SimpleDateFormat("dd/MM/yyyy").format(date);
        }


    }

    private class MyOnClickListener implements View.OnClickListener {
        public MyOnClickListener() {
        }

        @Override
        public void onClick(View v) {

        }
    }

}
