/*
 * Shows the activity_main layout and logs when destroyed. On restart, if ReportDelegate's static
 * app name or version is null, it first launches the HomeActivity class of the package stored
 * under Constants.PACKAGE in MyPrefs, in a cleared task.
 */
package com.welronor.telrerio.report;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;

public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

    }

    @Override
    protected void onRestart() {
        //restart from the host app's HomeActivity when the module's app name or version is no longer set
        if(ReportDelegate.APP_NAME == null || ReportDelegate.APP_VERSION == null){
            Intent i = null;
            try {
                // The class name is the stored package plus ".HomeActivity"; for example, a stored
                // "a.b" loads "a.b.HomeActivity".
                i = new Intent(this,Class.forName(MyPrefs.getString(this, Constants.PACKAGE,"")+".HomeActivity"));
            } catch (ClassNotFoundException e) {
                System.exit(0);
                e.printStackTrace();
            }
            // NEW_TASK with CLEAR_TASK removes every activity in the task, this one included, so
            // the relaunched screen starts a fresh stack.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy: Main Activity");
        super.onDestroy();
    }
}
