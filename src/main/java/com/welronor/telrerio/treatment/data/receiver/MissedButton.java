/*
 * Handles the missed action for a batch of tasks. It clears the repeat status in AppPreference,
 * then, for each task ID in the intent, loads the task and dismisses its notification. It saves
 * the task as neither ongoing nor completed, with repeating off, and sends it to history when the
 * intent asks.
 */
package com.welronor.telrerio.treatment.data.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.treatment.TreatmentHelperFunctions;
import com.welronor.telrerio.treatment.data.AppPreference;
import com.welronor.telrerio.treatment.data.Task;
import com.welronor.telrerio.treatment.data.database.TasksDataSource;

import java.util.ArrayList;

public class MissedButton extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// class to manage the switch behavior
		// this class is in charge of the behavior when the
		// the user clicked the missed button
		
		AppPreference appPreference = new AppPreference(context);
		// Snooze sets this status to true. Here it is cleared before the IDs are checked, so even
		// an intent without task IDs clears it.
		appPreference.setRepeatStatus(false);
		/*	
		 *  1. clear the notification
			2. update task 
			3. if batch, send to history
		 * 
		 */
		Bundle extras = intent.getExtras();
		ArrayList<Integer> taskIDs = extras.getIntegerArrayList("com.welronor.telrerio.TASK_IDS");
		if(taskIDs == null) return;
		
		int taskIDsSize = taskIDs.size();
		int taskID = -1;
		for (int i=0; i<taskIDsSize; i++) 
		{
			taskID = taskIDs.get(i);
			
			TasksDataSource tds = TasksDataSource.getInstance(context);	
			Task temp = tds.getTask(taskID);

			HelperFunctions.clearNotification(temp.getID(), context);
			System.out.println("missed class task id -> " + taskID);
			
			temp.setIsOngoing(false);
			temp.setIsCompleted(false);
			// Zero restarts the count that the snooze receiver raises and compares with its limit
			// of five.
			temp.setRepeatType(0);
			temp.setIsRepeating(false);
			tds.updateTask(temp);
			
			boolean flag = extras.getBoolean("com.welronor.telrerio.TASK_SEND_TO_HISTORY");
			System.out.println("missed class - should send treatment to history -> " + flag);
			if(flag)
			{
				TreatmentHelperFunctions.sendTreatmentToHistory(temp, context);
			}
		}
	}
}
