package com.welronor.telrerio.chat.video

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welronor.telrerio.R
import com.welronor.telrerio.databinding.ActivityRescheduleBinding

/**
 * Hosts the reschedule flow in R.id.placeholder: RescheduleFragment, which gets the intent extras
 * as its arguments, then ReviewRescheduleFragment.
 */
class RescheduleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityRescheduleBinding.inflate(layoutInflater).root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.placeholder, RescheduleFragment.newInstance(intent.extras ?: Bundle()))
                .commit()
        }
    }
}
