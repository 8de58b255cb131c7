/*
 * Persists one boolean, the repeat status, in the private "navias" shared-preferences file;
 * setRepeatStatus writes it and isRepeatingStatus reads it back.
 */
package com.welronor.telrerio.treatment.data;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreference {
    SharedPreferences shared;
    public AppPreference(Context appCon){
        shared= appCon.getSharedPreferences("navias", Context.MODE_PRIVATE);

    }

    public void setRepeatStatus(boolean flag){
        SharedPreferences.Editor editor=shared.edit();
        // The key is the enum constant's name, "ALARM_TIME", so renaming the constant leaves
        // values already stored under the old key unread.
        editor.putBoolean(alarmTime.ALARM_TIME.toString(),flag);
        editor.commit();
    }

    public boolean isRepeatingStatus(){
        return  shared.getBoolean(alarmTime.ALARM_TIME.toString(),false);
    }

    enum alarmTime  {
        ALARM_TIME
    }
}
