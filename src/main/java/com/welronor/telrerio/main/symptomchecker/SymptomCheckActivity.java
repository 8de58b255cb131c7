/*
 * Shows a searchable list of symptom categories fetched from the server and lets the user pick
 * symptoms as chips. The picks and the detected city then go to a chip dialog fragment. Loading
 * waits on location: init asks for permission or GPS, and the permission and activity-result
 * callbacks carry on until getSymptoms can run. getSymptoms does the HTTP GET on an io thread and
 * gives the JSON to parseJson on the main thread. Nested adapters report picks through
 * onClick(int, SubCategory, boolean, Chip), which fills chipGroup and the static tempSelectedList,
 * and the chip count decides whether the choose button is enabled.
 */
package com.welronor.telrerio.main.symptomchecker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.symptomchecker.adapter.CategoryAdatper;
import com.welronor.telrerio.main.symptomchecker.adapter.SubAdapter;
import com.welronor.telrerio.main.symptomchecker.fragment.DialogFragmentChips;
import com.welronor.telrerio.main.symptomchecker.helper.LocationHelper;
import com.welronor.telrerio.main.symptomchecker.helper.OnLocationAvailable;
import com.welronor.telrerio.main.symptomchecker.model.Category;
import com.welronor.telrerio.main.symptomchecker.model.CategoryOther;
import com.welronor.telrerio.main.symptomchecker.model.SubCategory;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the symptom click listener for the nested adapters and as the click listener for both
 * buttons.
 */
public class SymptomCheckActivity extends AppCompatActivity implements SubAdapter.OnSymptomClickListener, View.OnClickListener {

    private static final String TAG = "SymptomCheckActivity";
    public static final String IS_VIDEO = "isVideo";
    public static final String MODE = "mode";
    public static final String CITY_EXTRA = "City";
    public static final String SPECIALIZATION_EXTRA = "Specialization";
    RecyclerView recyclerView;
    Button chooseBtn;
    ChipGroup chipGroup;
    EditText searchViewText;
    CategoryAdatper adapter;
    List<Category> categoryList = new ArrayList<>();
    /**
     * Static, so every instance shares it; onCreate replaces it with a fresh list, selections only
     * append to it, and showSymptomsDialog passes it on.
     */
    public static ArrayList<SubCategory> tempSelectedList;
    FragmentManager fragmentManager;
    ArrayList<Chip> listOfChip;
    ArrayList<String> selectedSymptomsList;
    /**
     * Starts false, so the changeButtonUi call in onCreate disables the choose button until a
     * symptom is picked.
     */
    private boolean buttonFlag;
    private ProgressBar progressBar;
    FloatingActionButton mShowSelection;
    Disposable disposable;
    LocationHelper locationHelper;
    boolean isLocationPermission;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int PERM_LOC = 101;
    /**
     * Stays null until LocationHelper reports a locality, so the dialog can receive null if the
     * user picks symptoms before a location arrives.
     */
    String city;
    private RelativeLayout searchLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symptom_check);
        tempSelectedList = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        // Views must be bound before init, because init may call getSymptoms, which uses
        // progressBar. They must also be bound before attachListeners and changeButtonUi, which
        // use chipGroup, chooseBtn and searchViewText.
        attachViews();
        init();
        attachListeners();
        changeButtonUi(buttonFlag);
    }

    void attachViews() {
        chipGroup = findViewById(R.id.chipGroup);
        chooseBtn = findViewById(R.id.btnChoose);
        progressBar = findViewById(R.id.progress_bar);
        searchViewText = findViewById(R.id.searchView);
        recyclerView = findViewById(R.id.recyclerView);
        searchLayout = findViewById(R.id.searchLayout);
        // Hidden until parseJson shows it, because the text watcher dereferences adapter, which
        // stays null until the first successful load.
        searchViewText.setVisibility(View.GONE);
        mShowSelection = findViewById(R.id.btn_check);
    }

    /**
     * Symptoms load here only when location permission is granted and location is enabled.
     * Otherwise getSymptoms runs later from onRequestPermissionsResult (grant) or onActivityResult
     * (request 214 with RESULT_OK, or 516 with GPS on).
     */
    void init() {
        // The callback only records the locality; it runs whenever LocationHelper delivers a
        // location, which can be after symptoms have loaded.
        locationHelper = new LocationHelper(this, new OnLocationAvailable() {
            @Override
            public void location(String locality, Location location) {
                Log.d(TAG, "location: -------- " + locality);
                city = locality;
            }
        });
        isLocationPermission = locationHelper.checkLocationPermission();
        try {
            // The answer arrives in onRequestPermissionsResult under PERM_LOC, which repeats the
            // same GPS check and load.
            if (!(isLocationPermission))
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERM_LOC);
            else if (!locationHelper.isLocationEnabled(this)) {
                locationHelper.showGPSDialog(this);
            } else {
                Log.d(TAG, "onCreate: -----get Data");
                locationHelper.startLocationUpdates(this);
                getSymptoms();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "onCreate: -------- " + e.getMessage());
            Toasty.error(this, "Error Occurred ", Toast.LENGTH_SHORT).show();
        }

        // Created whichever branch ran; showSymptomsDialog clears it before each dialog.
        selectedSymptomsList = new ArrayList<>();
    }

    void attachListeners() {


        // Only removal matters, since onClick enables the button itself when adding. With two
        // chips, closing one leaves a count of 1 and the button stays enabled; closing the second
        // drops it to 0 and disables the button.
        chipGroup.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View view, View v1) {
            }

            @Override
            public void onChildViewRemoved(View view, View v1) {
                if (chipGroup.getChildCount() == 0) {
                    buttonFlag = false;
                    changeButtonUi(buttonFlag);
                }
            }
        });
        // Both buttons share onClick(View), which does not check which view was tapped.
        chooseBtn.setOnClickListener(this);
        mShowSelection.setOnClickListener(this);
        searchViewText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d(TAG, "afterTextChanged: --- " + editable);
                // The same query goes to every category's symptom adapter, so each nested list
                // filters on its own.
                for (SubAdapter adapt : adapter.getSubAdapters()) {
                    adapt.getFilter().filter(editable.toString());
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Null when getSymptoms never ran, for example after a denied permission. Disposing stops
        // a pending request from calling back into the destroyed screen.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // showSymptomsDialog puts the chip dialog on the back stack, so Back closes it first and
        // leaves the screen only when nothing is stacked.
        if (fragmentManager.getBackStackEntryCount() == 0)
            super.onBackPressed();
        else
            fragmentManager.popBackStack();
    }

    @Override
    public void onClick(int pos, SubCategory model, boolean sym_check, Chip chip) {


        // Only a checked symptom is handled; an unchecked callback changes nothing here.
        if (sym_check) {
            // A view can have only one parent and addView throws if it already has one, so the
            // chip is detached from its current parent before moving into chipGroup.
            if (chip.getParent() != null) {
                ((ViewGroup) chip.getParent()).removeView(chip);
            }
            buttonFlag = true;
            changeButtonUi(buttonFlag);
            tempSelectedList.add(model);
            chipGroup.addView(chip);
        }

    }

    /**
     * The parameter shadows the field, so the caller decides the state: false disables the button
     * and greys it, true enables it with the toolbar colour.
     */
    void changeButtonUi(boolean buttonFlag) {
        if (!buttonFlag) {
            chooseBtn.setEnabled(false);
            chooseBtn.setBackgroundResource(R.color.divider);
            chooseBtn.setTextColor(Color.BLACK);

        } else {
            chooseBtn.setEnabled(true);
            chooseBtn.setBackgroundResource(R.color.toolbarColor);
            chooseBtn.setTextColor(Color.WHITE);


        }
    }

    /**
     * With no chips a toast asks for a selection. Otherwise the fragment replaces the whole
     * content view and goes on the back stack, so Back returns here.
     */
    private void showSymptomsDialog(String title) {
        selectedSymptomsList.clear();
        // Looks up the same view the chipGroup field already holds.
        ChipGroup cg = (ChipGroup) findViewById(R.id.chipGroup);

        if (cg.getChildCount() == 0) {
            Toasty.info(this, " Select a Symptom").show();
        } else {
            // Receives the shared tempSelectedList and the current city, which may still be null.
            DialogFragmentChips bottomSheet = DialogFragmentChips.newInstance(tempSelectedList, city);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            ft.replace(android.R.id.content, bottomSheet);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    /**
     * defer delays the blocking HTTP call until subscription, so it runs on the io scheduler, and
     * observeOn moves the callbacks back to the main thread for UI work. Each call replaces
     * disposable, so onDestroy disposes only the latest request.
     */
    void getSymptoms() {
        progressBar.setVisibility(View.VISIBLE);
        disposable = Observable.defer(new Callable<ObservableSource<String>>() {
            @Override
            public ObservableSource<String> call() throws Exception {
                // An exception thrown here reaches onError instead of crashing, because defer
                // sends failures of its supplier into the stream.
                String response = OkhttpClientManager.getInstance("Telrerio", "5.3.6").
                        getRequest(com.welronor.telrerio.telrerio_help.Constants.server("http://203.0.113.10/telrerio/get/category_symptoms"));
                return Observable.just(response);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                new DisposableObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            Log.d(TAG, "Inside onNext: ---" + jsonObject.toString());
                            // A reply without a result key throws JSONException and lands in the
                            // catch below, which shows the same dialog as a non-SUCCESS result.
                            if (jsonObject.getString("result").equals("SUCCESS")) {
                                JSONArray array = jsonObject.getJSONArray("data");
                                if (array.length() > 0) {
                                    Log.d(TAG, "onNext:--------");
                                    // parseJson parses the raw string again rather than reusing
                                    // jsonObject, and its JSONException is also caught below.
                                    parseJson(response);
                                } else {
                                    // An empty data array still hides the progress bar below.
                                    showEmptyStateView();
                                }

                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(SymptomCheckActivity.this).setMessage(getString(R.string.SomethingWentWrong)).setPositiveButton("OK", null);
                                AlertDialog dialog = builder.create();
                                dialog.show();
                            }
                        } catch (Exception e) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SymptomCheckActivity.this).setMessage(getString(R.string.SomethingWentWrong)).setPositiveButton("OK", null);
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                        // Reached on every onNext path, since the catch swallows parse errors.
                        progressBar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request failures use a different message resource from the parse and
                        // result failures above.
                        AlertDialog.Builder builder = new AlertDialog.Builder(SymptomCheckActivity.this).setMessage(getString(R.string.error_something_went_wrong)).setPositiveButton("OK", null);
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        progressBar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }


    /**
     * An empty grantResults means the request was interrupted, so nothing is decided. Only the
     * first result, fine location, is checked; a grant repeats the GPS check and load that init
     * does.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) return;
        switch (requestCode) {
            case PERM_LOC:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isLocationPermission = true;
                    try {
                        if (!locationHelper.isLocationEnabled(this)) {
                            locationHelper.showGPSDialog(this);
                        } else {
                            locationHelper.startLocationUpdates(this);
                            getSymptoms();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // When the system says no rationale is needed, nothing happens and the list
                    // stays empty.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        showPermissionDialog(this, "Permission Required", "Location permission is required.");
                    }
                }
                break;
        }
    }

    /**
     * The only button closes the dialog and finishes the activity, so this path ends the screen
     * instead of asking again.
     */
    public void showPermissionDialog(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.show();
    }


    /**
     * Handles two returns: LocationHelper's settings request, and request code 516 from the system
     * location settings that openGpsEnableSetting opens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LocationHelper.REQUEST_CHECK_SETTINGS) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Toasty.success(this, "Permission Given", Toast.LENGTH_SHORT).show();
                    try {
                        // This branch loads symptoms before starting location updates, the reverse
                        // of the other load paths.
                        getSymptoms();
                        locationHelper.startLocationUpdates(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    Toasty.error(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                    Log.e("GPS", "User denied to access location");
                    // Declining sends the user to system location settings, whose return comes
                    // back as 516.
                    openGpsEnableSetting();
                    break;
                default:
                    break;
            }
        } else if (requestCode == 516) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Only the GPS provider is checked. If the user comes back with GPS still off,
            // settings open again, and this repeats until GPS is on.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                openGpsEnableSetting();
            } else {
                try {
                    locationHelper.startLocationUpdates(this);
                    getSymptoms();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The request code 516 here must match the branch in onActivityResult.
     */
    private void openGpsEnableSetting() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 516);
    }


    /**
     * Gson maps each data element to CategoryOther, which becomes a Category whose id is its array
     * index. Each symptom string becomes a SubCategory that carries the element's specialisation.
     * For data [{category: dentistry, specialisation: dentistry, symptoms: [Toothache, Jaw Pain]}]
     * the result is Category 0 with two SubCategory entries tagged dentistry. categoryList only
     * grows, so a second successful load adds its categories after the first. A JSONException goes
     * to the caller's catch.
     */
    void parseJson(String res1) throws JSONException {

        Log.d(TAG, "parseJson: -------1");
        Gson gson = new GsonBuilder().create();
        JSONObject resObject = new JSONObject(res1);
        JSONArray jsonArray = resObject.getJSONArray("data");
        Log.d(TAG, "parseJson: -------2-- length" + jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            Category category;
            Log.d(TAG, "parseJson: -------3");
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            Log.d(TAG, "parseJson: -------4");
            CategoryOther model = gson.fromJson(jsonObject.toString(), CategoryOther.class);
            Log.d(TAG, "parseJson: -------5");
            category = new Category(i, model.getCategory());
            category.setSpecialization(model.getSpecialisation());
            Log.d(TAG, "parseJson: Category Name " + model.getCategory());
            for (String s : model.getSymptoms()) {
                Log.d(TAG, "parseJson: ---Symptom Name " + s);
                SubCategory model1 = new SubCategory(s);
                model1.setSpecialization(model.getSpecialisation());
                category.getSubCategoryList().add(model1);
            }
            Log.d(TAG, "parseJson: -----------4");
            categoryList.add(category);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The activity is passed as both context and symptom click listener, and chipGroup is
        // handed to the adapter too.
        adapter = new CategoryAdatper(this, categoryList, -1, SymptomCheckActivity.this, chipGroup);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The search field appears only now, once adapter exists for the text watcher to use.
        searchViewText.setVisibility(View.VISIBLE);
    }


    /**
     * Called when the server returns SUCCESS with an empty data array; it changes no view, so the
     * screen keeps a blank list.
     */
    void showEmptyStateView() {

    }


    /**
     * Builds one closable chip per tag; closing a chip removes its text from tagList and the chip
     * from the group. Padding is 10dp converted to pixels and truncated, for example 20 at a
     * density of 2.0.
     */
    private void setTag(final List<String> tagList) {

        // A local variable that shadows the field but points to the same view.
        final ChipGroup chipGroup = findViewById(R.id.chipGroup);

        for (int i = 0; i < tagList.size(); i++) {
            final String tagName = tagList.get(i);

            final Chip chip = new Chip(this);
            int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    getResources().getDisplayMetrics());
            chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
            chip.setText(tagName);

            chip.setCloseIconResource(android.R.drawable.ic_delete);
            chip.setCloseIconEnabled(true);

            chip.setOnCloseIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // List.remove(Object) drops the first equal string, so with two identical tags
                    // either chip removes the first entry.
                    tagList.remove(tagName);
                    chipGroup.removeView(chip);
                }
            });
            chipGroup.addView(chip);
        }
    }

    /**
     * With flag false nothing happens. The close icon only removes the chip from chipGroup, which
     * fires the hierarchy listener and disables the button once the group is empty.
     */
    private void addSymptomToList(String data, boolean flag) {
        Log.d(TAG, "addSymptomToList: -----");
        if (flag) {

            final String tagName = data;

            final Chip chip = new Chip(this);
            int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    getResources().getDisplayMetrics());
            chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
            chip.setText(tagName);

            chip.setCloseIconResource(android.R.drawable.ic_delete);
            chip.setCloseIconEnabled(true);

            chip.setOnCloseIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chipGroup.removeView(chip);
                }
            });
            chipGroup.addView(chip);
        }
    }

    @Override
    public void onClick(View v) {
        showSymptomsDialog("");
    }
}
