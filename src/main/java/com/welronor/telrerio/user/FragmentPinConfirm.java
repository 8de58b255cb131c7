/*
 * Collects a PIN and its confirmation in the signup sequence. The next button checks both, stores
 * the PIN under "pin", and replaces this step with FragmentTerms in the placeholder, keeping this
 * step on the back stack.
 */
package com.welronor.telrerio.user;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.FontCache;

import es.dmoral.toasty.Toasty;

import io.reactivex.disposables.Disposable;

public class FragmentPinConfirm extends Fragment {
    Disposable disposable;
    Context context;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pin_signup, container, false);

        TextView   tvMessage= view.findViewById(R.id.tv_message);
       TextView   tvNext= view.findViewById(R.id.tv_next);
       TextView   tvHint= view.findViewById(R.id.tv_hint);
       EditText   et_pin= view.findViewById(R.id.et_pin);
       TextView tvLabel = view.findViewById(R.id.tv_label);
       EditText   et_confirm_pin= view.findViewById(R.id.et_confirm_pin);
       context=getActivity();
        Typeface semibold = FontCache.getTypeFace("opensanssemibold.ttf", getActivity());

        tvMessage.setTypeface(semibold);
        et_pin.setTypeface(semibold);
        tvNext.setTypeface(semibold);
        tvHint.setTypeface(semibold);
        tvLabel.setTypeface(semibold);


        tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The trimmed PIN must be at least 4 characters, so " 12 " (2 after trimming)
                    // is rejected and "1234" passes.
                    if(et_pin.getText().toString().trim().length()<4){
                        et_pin.setError("Pin should be 4 to 6 characters long");
                    }

                    else if(!et_confirm_pin.getText().toString().equals(et_pin.getText().toString())){
                           Toasty.error(getActivity(),"Pins do not match",Toast.LENGTH_SHORT).show();
                          }
                    else{
                        // The PIN is stored exactly as typed, and the next step is swapped in
                        // without custom animations.
                        UserDetailsCache.putDetail("pin",et_pin.getText().toString());
                        FragmentManager fragmentManager = getFragmentManager();
                        Fragment fragment= new FragmentTerms();
                        fragmentManager.beginTransaction().replace(R.id.placeholder,fragment).addToBackStack(null).commit();
                    }
                }
            });
    return view;
    }

}
