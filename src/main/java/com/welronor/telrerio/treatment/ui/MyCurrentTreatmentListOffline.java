/*
 * Shows the locally stored current treatments as a RecyclerView list, and lets the user open,
 * create or delete one. A GetTreatmentsTask reads "name__time" strings on a background thread.
 * Back on the main thread it sorts them newest first, drops those tied to another phone number and
 * installs a fresh CurrentTreatmentListAdapter. Deletion runs through a confirm dialog, a server
 * request on an io thread, local cleanup of tasks, history and side effects, and finally
 * onResponse, which removes the row at index. The index field is written by onContextItemSelected
 * before the delete starts, so those two calls must stay in that order. UpdateHelper1 is started
 * to pull server data, and the options-menu refresh reloads the list three seconds after starting
 * it.
 */
package com.welronor.telrerio.treatment.ui;

import android.animation.Animator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.treatment.TreatmentHelperFunctions;
import com.welronor.telrerio.treatment.TreatmentModuleDelegate;
import com.welronor.telrerio.treatment.data.Task;
import com.welronor.telrerio.treatment.data.database.TasksDataSource;
import com.welronor.telrerio.treatment.data.network.CallbackUrl;
import com.welronor.telrerio.treatment.data.network.EditTreatmentCallBack;
import com.welronor.telrerio.treatment.data.network.UpdateHelper1;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCurrentTreatmentListOffline extends Fragment implements CallbackUrl, EditTreatmentCallBack, SwipeRefreshLayout.OnRefreshListener {

    private final static String TAG = "CurrentTreatOffline";

    /**
     * Entries are "name__time" strings, and the part before "__" is the treatment name used for
     * viewing and deleting. GetTreatmentsTask sets this list and passes it to the adapter.
     */
    private ArrayList<String> myTreatments;
    private FloatingActionButton fabcreate;
    private FloatingActionMenu menu;
    private FrameLayout fabClickbackground;
    private SwipeRefreshLayoutWithEmpty swipeRefreshLayout;

    private CurrentTreatmentListAdapter adapter;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    Disposable disposable;
    ImageView imageViewEmpty;

    private TextView mNmsg;
    /**
     * Row position last chosen from the context menu; onResponse removes this entry after a
     * successful delete.
     */
    private int index;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_treatments, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh is gated on a network check: without a connection only a warning dialog is shown
        // and nothing is reloaded.
        if (item.getItemId() == R.id.action_treatments) {

            if (HelperFunctions.isInternetAvailable(getContext())){
                progressBar.setVisibility(View.VISIBLE);
                new UpdateHelper1(getActivity(), true).UpdateMyTreatments();
                // Reloads the local list after a fixed 3000 ms. The reload is not tied to the
                // update finishing, so data arriving later shows only on the next load.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getCurrentTreatment();
                    }
                }, 3000);

            }else {
                new AlertDialog.Builder(getContext())
                        .setTitle("Warning")
                        .setMessage("Please connect to the internet to update treatment data")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton(android.R.string.yes, null)
                        .show();
            }

        }
        // Returns true for every item, including ones this fragment does not handle.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_my_current_treatment_list, container, false);

        mNmsg = layout.findViewById(R.id.big_no_message);
        recyclerView = layout.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        fabClickbackground = layout.findViewById(R.id.fab_background);
        menu = layout.findViewById(R.id.menu_red);
        progressBar = layout.findViewById(R.id.progressBar);
        fabcreate = layout.findViewById(R.id.fab2);
        imageViewEmpty=layout.findViewById(R.id.img_empty);


        // Opens TreatmentBuilder for a general treatment, hiding the create button and closing the
        // menu before leaving.
        fabcreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fabcreate.setVisibility(View.GONE);
                Intent intent = new Intent(getActivity(), TreatmentBuilder.class);
                intent.putExtra("treatmentType", "general");
                menu.close(true);
                startActivity(intent);

            }
        });


        // While the menu is open, the background layer is revealed and the create button is shown;
        // closing the menu reverses both.
        menu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                if(opened){
                    int x = fabClickbackground.getLeft() + fabClickbackground.getRight();
                    int y = fabClickbackground.getTop() + fabClickbackground.getBottom();
                    int startRadius = 0;
                    // The reveal radius runs from 0 to the larger side of the background, e.g. 0
                    // to 1080 for a 1080 x 1920 view, and closing runs from 1080 back to 0.
                    int endRadius = Math.max(fabClickbackground.getWidth(), fabClickbackground.getHeight());

                    // Circular reveal needs API 21, so on older devices the background visibility
                    // is left as it is and only the create button toggles.
                    if (Build.VERSION.SDK_INT >= 21) {
                        Animator anim = ViewAnimationUtils
                                .createCircularReveal(fabClickbackground, x, y, startRadius, endRadius);
                        anim.setDuration(200);
                        fabClickbackground.setVisibility(View.VISIBLE);
                        anim.start();
                    }
                    fabcreate.setVisibility(View.VISIBLE);

                } else if (!opened){
                    int y = fabClickbackground.getTop() + fabClickbackground.getBottom();
                    int x = fabClickbackground.getLeft() + fabClickbackground.getRight();
                    int startRad = Math.max(fabClickbackground.getWidth(), fabClickbackground.getHeight());
                    int endRad = 0;

                    if (Build.VERSION.SDK_INT >= 21) {
                        Animator anim = ViewAnimationUtils
                                .createCircularReveal(fabClickbackground, x, y, startRad, endRad);
                        anim.setDuration(200);
                        fabClickbackground.setVisibility(View.INVISIBLE);
                        anim.start();
                    }
                    fabcreate.setVisibility(View.GONE);

                }

            }
        });

        mNmsg.setVisibility(View.GONE);
        // Needed so onCreateOptionsMenu is called and the refresh action appears.
        setHasOptionsMenu(true);

        // Local data is shown first, then a server update is started; this method does not wait
        // for that update.
        getCurrentTreatment();


        new UpdateHelper1(getActivity(), false).UpdateMyTreatments();
        return layout;
    }


    @Override
    public void onDestroyView() {
        // Restores the host action bar to its custom view without a title when this list leaves
        // the screen.
        super.onDestroyView();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);
    }

    /**
     * Starts a new load on each call. Running on the thread pool executor lets it run beside other
     * AsyncTasks instead of queueing behind them on the serial default, and the background read
     * uses the application context.
     */
    private void getCurrentTreatment() {
        GetTreatmentsTask getTreatmentsTask = new GetTreatmentsTask(MyApplication.getContext());
        getTreatmentsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Completes a delete: only a SUCCESS result removes the entry at index and redraws the list. A
     * null response is ignored, and any exception, such as a missing result key or an index past
     * the end, is only printed.
     */
    @Override
    public void onResponse(JSONObject response) {
        try {
            if (response != null) {
                if(response.get("result").equals("SUCCESS")) {
                    myTreatments.remove(index);
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Both items carry the view's id, so onContextItemSelected tells them apart only by title.
        menu.setHeaderTitle("Select Action");
        menu.add(0, v.getId(), 0, "View");
        menu.add(0, v.getId(), 0, "Delete");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The position is stored in index before either action, so a later delete response removes
        // this same row.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int position = info.position;
        index = position;
        if (item.getTitle() == "View") {
            ViewTreatment(position);
        } else if (item.getTitle() == "Delete") {
            // Example: an entry "Pain__t1" yields the treatment name "Pain".
            String treatmentName = myTreatments.get(position).split("__")[0];
            DeleteTreatment(treatmentName, position);
        } else {
            return false;
        }

        return true;
    }

    public void refreshTreatments() {
        getCurrentTreatment();
    }

    /**
     * Stores the name in prefs as well as in the bundle, then swaps in MyTreatmentsParent with a
     * fade. This list goes on the back stack, so Back returns here.
     */
    private void ViewTreatment(int position) {
        String treatmentName = myTreatments.get(position).split("__")[0];
        // The [1] lookup requires "__" in the entry; without it the split has one part and this
        // line throws.
        String treatmentTime = myTreatments.get(position).split("__")[1];
        Bundle bundle = new Bundle();
        bundle.putString("treatment_name", treatmentName);
        MyPrefs.putString(getActivity(), "treatment_name", treatmentName);
        Fragment fragment = new MyTreatmentsParent();
        fragment.setArguments(bundle);
        getFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).replace(R.id.placeholder, fragment, "MyTreatmentParent").addToBackStack("MyCurrentTreatmentListOffline").commit();
    }

    /**
     * Asks for confirmation; only Yes sends the delete request, while No just closes the dialog.
     */
    private void DeleteTreatment(final String treatmentName, int position) {
        new AlertDialog.Builder(getContext())
                .setTitle("Confirmation")
                .setMessage("Do you really want to delete this treatment?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        String URL = Constants.URL + "delete_treatment";
                        progressBar.setVisibility(View.VISIBLE);
                        JSONObject params = new JSONObject();
                        try {
                            // The request identifies the user by the stored phone_id and pin, with
                            // tid set to the treatment name; missing prefs are sent as empty
                            // strings.
                            params.put("username", MyPrefs.getString(getContext(), "phone_id", ""));
                            params.put("device_id", MyPrefs.getString(getContext(), "pref_pin", ""));
                            params.put("tid", treatmentName);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        Log.d(TAG, params.toString());
                        ProgressDialog progressDialog = new ProgressDialog(getContext());
                        progressDialog.setTitle("Deleting ...");
                        progressDialog.show();
                        // defer runs the blocking request only on subscribe, so subscribeOn puts
                        // it on an io thread while results are delivered on the main thread.
                        Observable.defer(new Callable<ObservableSource<String>>() {
                            @Override
                            public ObservableSource<String> call() throws Exception {
                                return Observable.just(
                                        OkhttpClientManager.getInstance(
                                                TreatmentModuleDelegate.APP_NAME,
                                                TreatmentModuleDelegate.VERSION_CODE
                                        ).deleteRequest(URL,  params.toString())
                                );
                            }
                        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Kept so onDestroy can cancel the pending delete. Each new delete
                                // replaces it.
                                disposable = d;
                            }

                            @Override
                            public void onNext(String s) {

                                progressBar.setVisibility(View.GONE);
                                try {
                                    JSONObject response = new JSONObject(s);
                                    if (progressDialog != null)
                                        if (progressDialog.isShowing())
                                            progressDialog.dismiss();

                                    // On SUCCESS every local Task with this name is deleted, then
                                    // its history entry and its side effects; any other result
                                    // only shows a toast.
                                    if (response.get("result").equals("SUCCESS")) {

                                        TasksDataSource tasksDataSource = TasksDataSource.getInstance(getActivity());
                                        for (Task task : tasksDataSource.getAllTasks()) {
                                            if (task.getName().equals(treatmentName))
                                                tasksDataSource.deleteTask(task);

                                        }
                                        TreatmentHelperFunctions.deleteTreatmentFromHistory(getActivity(), treatmentName);
                                        tasksDataSource.deleteAllSideEffectsOfTreatment(treatmentName);
                                    } else {
                                        progressBar.setVisibility(View.GONE);
                                        Toasty.error(getActivity(), "Can't connect to the internet", Toast.LENGTH_LONG).show();
                                    }
                                    // Called for both outcomes; onResponse checks for SUCCESS
                                    // itself before removing the row at index.
                                    onResponse(response);
                                } catch (JSONException e) {
                                    progressBar.setVisibility(View.GONE);
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                    Toasty.error(getActivity(), "Can't delete the treatment", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                progressBar.setVisibility(View.GONE);
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                                Toasty.error(getActivity(), "Can't delete the treatment", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onComplete() {
                                progressBar.setVisibility(View.GONE);
                            }
                        });

                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    @Override
    public void onTreatmentEditClicked() {
        // Shows the progress bar when an edit starts; the next list load or delete completion
        // hides it again.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Stops the adapter and cancels a delete still in flight, so its callbacks no longer run
        // after the fragment is gone.
        super.onDestroy();
        if (adapter != null)
            adapter.onStop();
        if (disposable != null)
            disposable.dispose();
    }

    /**
     * Loads treatment names off the main thread and builds the adapter on it. As an inner class it
     * reads the fragment's views and fields directly.
     */
    public class GetTreatmentsTask extends AsyncTask<String, Integer, ArrayList<String>> {

        final Context context;

        public GetTreatmentsTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<String> doInBackground(String... strings) {
            ArrayList<String> treatments;
            treatments = TreatmentHelperFunctions.getTreatmentNamesAndTimes(context, true);
            // Reversing sets the order of entries whose times compare equal, because
            // Collections.sort below is stable.
            Collections.reverse(treatments);
            return treatments;
        }

        @Override
        protected void onPostExecute(ArrayList<String> treatments) {
            super.onPostExecute(treatments);
            progressBar.setVisibility(View.INVISIBLE);
            // Empty list: show the message and still set an adapter over the empty list so an
            // older list is cleared, which needs an attached activity.
            if (treatments.size() == 0) {
                mNmsg.setVisibility(View.VISIBLE);
                myTreatments = treatments;
                if (getActivity() != null) {
                    adapter = new CurrentTreatmentListAdapter(getActivity(), treatments, recyclerView, MyCurrentTreatmentListOffline.this);
                    recyclerView.setAdapter(adapter);
                }
            } else {
                mNmsg.setVisibility(View.GONE);
                imageViewEmpty.setVisibility(View.INVISIBLE);
                // myTreatments now refers to the same list as treatments, so the sort and filter
                // below change both, and the two size logs print the same number.
                myTreatments = treatments;
                // Newest first, by the time part after "__"
                Collections.sort(myTreatments, new Comparator<String>() {
                    @Override
                    public int compare(String s0, String s1) {
                        String a0 = s0.split("__")[0];
                        // An entry without "__" gets an empty time string before conversion.
                        // Example: "A__t2" sorts before "B__t1" when t2 converts to the larger
                        // value, since that comparison returns -1.
                        String time0 = s0.split("__").length > 1 ? s0.split("__")[1] : "";
                        long t0 = HelperFunctions.convertDateStringTolong(time0, 2);
                        String a1 = s1.split("__")[0];
                        String time1 = s1.split("__").length > 1 ? s1.split("__")[1] : "";
                        long t1 = HelperFunctions.convertDateStringTolong(time1, 2);
                        if (t0 > t1) {
                            return -1;
                        } else if (t1 > t0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });
                // Drop treatments that belong to another phone number
                for (int i = 0; i < myTreatments.size(); i++) {
                    String[] myTreatmentSplitParts = myTreatments.get(i).split("__");
                    String myTreatmentImp = myTreatmentSplitParts.length > 1 ? myTreatmentSplitParts[0] : myTreatmentSplitParts[0];
                    Log.d(TAG, "Treatment name is " + myTreatmentImp);
                    // Each treatment's owner number is read from prefs under "<name>:number", and
                    // entries with no stored number are kept.
                    String mynumber = MyPrefs.getString(getActivity(), myTreatmentImp + ":number", "");
                    if (!mynumber.equals(MyPrefs.getString(getActivity(), "phone_id", "00")) && !mynumber.equals("")) {
                        myTreatments.remove(i);
                        // Stepping back keeps i on the element that moved into the removed slot:
                        // for [A, B, C] with A removed at 0, i becomes -1, then 0 checks B.
                        i--;
                    }
                }
                Log.d(TAG, "Length of treatments is:" + treatments.size());
                Log.d(TAG, "Length of Mytreatments is:" + myTreatments.size());

                // Skips building the adapter if the fragment was detached, or its activity
                // destroyed, while loading.
                if (isAdded() && !getActivity().isDestroyed()) {
                    adapter = new CurrentTreatmentListAdapter(getActivity(), myTreatments, recyclerView, MyCurrentTreatmentListOffline.this);
                    recyclerView.setAdapter(adapter);
                }
            }
        }
    }


}
