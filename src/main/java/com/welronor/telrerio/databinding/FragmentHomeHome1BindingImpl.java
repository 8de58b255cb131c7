/*
 * Connects the home screen layout's views to one HomeFragmentClickListener. The constructor takes
 * every view from a 47-slot array filled by mapBindings, passes them to the parent binding, clears
 * their binding tags and schedules a first bind. setClickListener, or setVariable with id 1,
 * stores the listener and sets a dirty bit. executeBindings later reads and clears the bits under
 * the object lock, wraps the listener in six small forwarding objects and attaches them to seven
 * views, with each forwarder sending the clicked view to one listener method.
 */
package com.welronor.telrerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welronor.telrerio.R;

/**
 * Dirty bits: 0x1 means a new click listener was set and 0x2 means invalidateAll was called.
 * executeBindings acts when either bit is set.
 */
public class FragmentHomeHome1BindingImpl extends FragmentHomeHome1Binding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each listed view id to its slot in the bindings array, covering slots 8 to 46.
        // Slots 0 to 7 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.active_opd_icon, 8);
        sViewsWithIds.put(R.id.video_consultation_card_cont, 9);
        sViewsWithIds.put(R.id.video_icon, 10);
        sViewsWithIds.put(R.id.video_title, 11);
        sViewsWithIds.put(R.id.video_subtitle, 12);
        sViewsWithIds.put(R.id.waiting_appt, 13);
        sViewsWithIds.put(R.id.textViewMedium, 14);
        sViewsWithIds.put(R.id.textViewNWaitingNote, 15);
        sViewsWithIds.put(R.id.active_appts, 16);
        sViewsWithIds.put(R.id.opd_icon, 17);
        sViewsWithIds.put(R.id.opd_title, 18);
        sViewsWithIds.put(R.id.opd_subtitle, 19);
        sViewsWithIds.put(R.id.report_icon, 20);
        sViewsWithIds.put(R.id.report_title, 21);
        sViewsWithIds.put(R.id.report_subtitle, 22);
        sViewsWithIds.put(R.id.chat_card, 23);
        sViewsWithIds.put(R.id.chat_icon, 24);
        sViewsWithIds.put(R.id.chat_title, 25);
        sViewsWithIds.put(R.id.chat_subtitle, 26);
        sViewsWithIds.put(R.id.medicine_card, 27);
        sViewsWithIds.put(R.id.medicineLayout, 28);
        sViewsWithIds.put(R.id.medicine_title, 29);
        sViewsWithIds.put(R.id.medicine_icon, 30);
        sViewsWithIds.put(R.id.view, 31);
        sViewsWithIds.put(R.id.tests_title, 32);
        sViewsWithIds.put(R.id.tests_icon, 33);
        sViewsWithIds.put(R.id.treatments_icon, 34);
        sViewsWithIds.put(R.id.treatments_title, 35);
        sViewsWithIds.put(R.id.treatments_subtitle, 36);
        sViewsWithIds.put(R.id.symptoms_card, 37);
        sViewsWithIds.put(R.id.symptoms_icon, 38);
        sViewsWithIds.put(R.id.symptoms_title, 39);
        sViewsWithIds.put(R.id.symptoms_subtitle, 40);
        sViewsWithIds.put(R.id.symptoms_arrow, 41);
        sViewsWithIds.put(R.id.help_card, 42);
        sViewsWithIds.put(R.id.help_icon, 43);
        sViewsWithIds.put(R.id.help_title, 44);
        sViewsWithIds.put(R.id.help_subtitle, 45);
        sViewsWithIds.put(R.id.version, 46);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mClickListenerOnActiveAppointmentClickedAndroidViewViewOnClickListener;
    /**
     * Each forwarder field is created on the first bind that has a non-null listener and is reused
     * after that. Later binds only swap the listener inside it through setValue.
     */
    private OnClickListenerImpl1 mClickListenerOnTreatmentsClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mClickListenerOnAddAppointmentClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mClickListenerShowMedicineDialogAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mClickListenerUploadDocumentClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mClickListenerVideoCallClickedAndroidViewViewOnClickListener;

    public FragmentHomeHome1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the slot count, one more than the highest index 46 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private FragmentHomeHome1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout; a mismatch fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewLight) bindings[26]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewBold) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewLight) bindings[45]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewBold) bindings[44]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewBold) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewLight) bindings[19]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewBold) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewLight) bindings[22]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewBold) bindings[21]
            , (android.widget.ImageView) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewLight) bindings[40]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewBold) bindings[39]
            , (android.widget.ImageView) bindings[33]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewBold) bindings[32]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewMedium) bindings[14]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewRegular) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[34]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewLight) bindings[36]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewBold) bindings[35]
            , (android.widget.TextView) bindings[46]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewLight) bindings[12]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewBold) bindings[11]
            , (android.view.View) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        this.activeAppointmentCard.setTag(null);
        // These two views get the same showMedicineDialog forwarder in executeBindings. Their
        // tags, "Medicine" and "LabTest", are therefore what differs between them on the view
        // passed to the handler. The other bound views have their tags set to null.
        this.linearLayoutMedicine.setTag("Medicine");
        this.linearLayoutTest.setTag("LabTest");
        // The root ScrollView is kept only so its tag can be cleared.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.opdCard.setTag(null);
        this.reportCard.setTag(null);
        this.treatmentsCard.setTag(null);
        this.videoConsultationCard.setTag(null);
        // Records this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // executeBindings. No listener is set yet, so that first pass attaches null to every
        // clickable view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written inside synchronized(this) in this class. A plain
        // assignment may drop a pending 0x1, but executeBindings tests the mask 0x3, so either bit
        // produces the same full rebind.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this returns true from a setter call until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted. setVariable(1, x) stores x and returns true,
        // while any other id returns false and changes nothing. The cast throws ClassCastException
        // if x is not a HomeFragmentClickListener, and null passes through and clears the
        // listener.
        if (1 == variableId) {
            setClickListener((com.welronor.telrerio.main.ui.homefragment.HomeFragment.HomeFragmentClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.welronor.telrerio.main.ui.homefragment.HomeFragment.HomeFragmentClickListener ClickListener) {
        // Null is accepted; the next bind then detaches the click handlers from all seven views.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the same id setVariable accepts.
        notifyPropertyChanged(1);
        // The view update is deferred, and hasPendingBindings reports true until it runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here observes a field, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags happens in one locked step. A setter call arriving
            // during the rest of this method sets a fresh bit and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every forwarder in this pass wraps the same listener instance.
        com.welronor.telrerio.main.ui.homefragment.HomeFragment.HomeFragmentClickListener clickListener = mClickListener;
        com.welronor.telrerio.databinding.FragmentHomeHome1BindingImpl.OnClickListenerImpl clickListenerOnActiveAppointmentClickedAndroidViewViewOnClickListener = null;
        com.welronor.telrerio.databinding.FragmentHomeHome1BindingImpl.OnClickListenerImpl1 clickListenerOnTreatmentsClickedAndroidViewViewOnClickListener = null;
        com.welronor.telrerio.databinding.FragmentHomeHome1BindingImpl.OnClickListenerImpl2 clickListenerOnAddAppointmentClickedAndroidViewViewOnClickListener = null;
        com.welronor.telrerio.databinding.FragmentHomeHome1BindingImpl.OnClickListenerImpl3 clickListenerShowMedicineDialogAndroidViewViewOnClickListener = null;
        com.welronor.telrerio.databinding.FragmentHomeHome1BindingImpl.OnClickListenerImpl4 clickListenerUploadDocumentClickedAndroidViewViewOnClickListener = null;
        com.welronor.telrerio.databinding.FragmentHomeHome1BindingImpl.OnClickListenerImpl5 clickListenerVideoCallClickedAndroidViewViewOnClickListener = null;

        // Example: after setClickListener the flags are 0x1, and 0x1 & 0x3 = 1, so this block
        // runs. After invalidateAll they are 0x2, and 0x2 & 0x3 = 2, which has the same effect.
        // With flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // When clickListener is null this block is skipped and all six locals stay null.
                // The setOnClickListener calls below then remove every handler.
                if (clickListener != null) {
                    if (mClickListenerOnActiveAppointmentClickedAndroidViewViewOnClickListener == null) {
                        mClickListenerOnActiveAppointmentClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the forwarder itself here, because clickListener is known
                    // to be non-null.
                    clickListenerOnActiveAppointmentClickedAndroidViewViewOnClickListener = mClickListenerOnActiveAppointmentClickedAndroidViewViewOnClickListener.setValue(clickListener);

                    if (mClickListenerOnTreatmentsClickedAndroidViewViewOnClickListener == null) {
                        mClickListenerOnTreatmentsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    clickListenerOnTreatmentsClickedAndroidViewViewOnClickListener = mClickListenerOnTreatmentsClickedAndroidViewViewOnClickListener.setValue(clickListener);

                    if (mClickListenerOnAddAppointmentClickedAndroidViewViewOnClickListener == null) {
                        mClickListenerOnAddAppointmentClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    clickListenerOnAddAppointmentClickedAndroidViewViewOnClickListener = mClickListenerOnAddAppointmentClickedAndroidViewViewOnClickListener.setValue(clickListener);

                    if (mClickListenerShowMedicineDialogAndroidViewViewOnClickListener == null) {
                        mClickListenerShowMedicineDialogAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    clickListenerShowMedicineDialogAndroidViewViewOnClickListener = mClickListenerShowMedicineDialogAndroidViewViewOnClickListener.setValue(clickListener);

                    if (mClickListenerUploadDocumentClickedAndroidViewViewOnClickListener == null) {
                        mClickListenerUploadDocumentClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    clickListenerUploadDocumentClickedAndroidViewViewOnClickListener = mClickListenerUploadDocumentClickedAndroidViewViewOnClickListener.setValue(clickListener);

                    if (mClickListenerVideoCallClickedAndroidViewViewOnClickListener == null) {
                        mClickListenerVideoCallClickedAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    }
                    clickListenerVideoCallClickedAndroidViewViewOnClickListener = mClickListenerVideoCallClickedAndroidViewViewOnClickListener.setValue(clickListener);
                }
        }
        // Seven views share six forwarders, because linearLayoutMedicine and linearLayoutTest
        // share the showMedicineDialog one.
        if ((dirtyFlags & 0x3L) != 0) {

            this.activeAppointmentCard.setOnClickListener(clickListenerOnActiveAppointmentClickedAndroidViewViewOnClickListener);
            this.linearLayoutMedicine.setOnClickListener(clickListenerShowMedicineDialogAndroidViewViewOnClickListener);
            this.linearLayoutTest.setOnClickListener(clickListenerShowMedicineDialogAndroidViewViewOnClickListener);
            this.opdCard.setOnClickListener(clickListenerOnAddAppointmentClickedAndroidViewViewOnClickListener);
            this.reportCard.setOnClickListener(clickListenerUploadDocumentClickedAndroidViewViewOnClickListener);
            this.treatmentsCard.setOnClickListener(clickListenerOnTreatmentsClickedAndroidViewViewOnClickListener);
            this.videoConsultationCard.setOnClickListener(clickListenerVideoCallClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the target of every click. onClick calls it directly, and executeBindings
         * attaches a forwarder only after calling setValue with a non-null listener.
         */
        private com.welronor.telrerio.main.ui.homefragment.HomeFragment.HomeFragmentClickListener value;
        public OnClickListenerImpl setValue(com.welronor.telrerio.main.ui.homefragment.HomeFragment.HomeFragmentClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener to detach the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on unchanged, so the handler receives the exact view that
            // was tapped.
            value.onActiveAppointmentClicked(arg0);
        }
    }
    /**
     * Follows the same forwarding pattern, calling onTreatmentsClicked. It is attached to
     * treatmentsCard.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.welronor.telrerio.main.ui.homefragment.HomeFragment.HomeFragmentClickListener value;
        public OnClickListenerImpl1 setValue(com.welronor.telrerio.main.ui.homefragment.HomeFragment.HomeFragmentClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onTreatmentsClicked(arg0);
        }
    }
    /**
     * Calls onAddAppointmentClicked and is attached to opdCard.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.welronor.telrerio.main.ui.homefragment.HomeFragment.HomeFragmentClickListener value;
        public OnClickListenerImpl2 setValue(com.welronor.telrerio.main.ui.homefragment.HomeFragment.HomeFragmentClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onAddAppointmentClicked(arg0);
        }
    }
    /**
     * Calls showMedicineDialog and is the one forwarder attached to two views,
     * linearLayoutMedicine and linearLayoutTest.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.welronor.telrerio.main.ui.homefragment.HomeFragment.HomeFragmentClickListener value;
        public OnClickListenerImpl3 setValue(com.welronor.telrerio.main.ui.homefragment.HomeFragment.HomeFragmentClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The view received is whichever of the two was clicked, carrying the tag "Medicine"
            // or "LabTest" set in the constructor.
            value.showMedicineDialog(arg0);
        }
    }
    /**
     * Calls uploadDocumentClicked and is attached to reportCard.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.welronor.telrerio.main.ui.homefragment.HomeFragment.HomeFragmentClickListener value;
        public OnClickListenerImpl4 setValue(com.welronor.telrerio.main.ui.homefragment.HomeFragment.HomeFragmentClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.uploadDocumentClicked(arg0);
        }
    }
    /**
     * Calls videoCallClicked and is attached to videoConsultationCard.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.welronor.telrerio.main.ui.homefragment.HomeFragment.HomeFragmentClickListener value;
        public OnClickListenerImpl5 setValue(com.welronor.telrerio.main.ui.homefragment.HomeFragment.HomeFragmentClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.videoCallClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
