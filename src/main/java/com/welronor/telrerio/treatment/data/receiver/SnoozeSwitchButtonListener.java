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
import com.welronor.telrerio.treatment.data.service.TaskAlarm;

import java.util.ArrayList;

/**
 * Handles the snooze button. Each listed task is pushed 15 minutes out and its snooze count goes
 * up by one. A new alarm is set only while the count stays under the limit.
 */
public class SnoozeSwitchButtonListener extends BroadcastReceiver
{
	public int temp;
	/**
	 * 1000 * 60 * 15 = 900000 ms.
	 */
	public final static int SNOOZE_DURATION_MILLISECONDS = 1000 * 60 * 15; // 15 minutes
	/**
	 * A task snoozed this many times gets no new alarm and may be sent to history.
	 */
	public final static int MAX_NUMBER_SNOOZE_ALLOWED = 5; 
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{	
		// class to manage the switch behavior
		// this class is in charge of the behavior when the
		// the user clicked the snooze button
		AppPreference appPreference = new AppPreference(context);
		// Marks a snooze in progress. The missed and taken receivers set this back to false.
		appPreference.setRepeatStatus(true);
		
		/*	
		 * 	
		1. set alarm
		2. update task
		3. clear the notification
		
		 * 
		 */
		Bundle extras = intent.getExtras();
		ArrayList<Integer> taskIDs = extras.getIntegerArrayList("com.welronor.telrerio.TASK_IDS");
		if(taskIDs == null) return;
		
		int taskIDsSize = taskIDs.size();
		int taskID = -1;
		
		// This is computed once before the loop, so every task in the batch gets the same due
		// time.
		long snoozeTime = System.currentTimeMillis() + SNOOZE_DURATION_MILLISECONDS;
		
		for (int i=0; i<taskIDsSize; i++) 
		{
			taskID = taskIDs.get(i);
			
			TasksDataSource tds = TasksDataSource.getInstance(context);	
			Task temp = tds.getTask(taskID);
			
			int id = temp.getID();
			temp.setIsOngoing(false);
			HelperFunctions.clearNotification(id, context);
			// the repeat type field counts the snoozes of this task
			this.temp = temp.getRepeatType();
			// This is the count after this snooze. For example, a fourth snooze gives 4, which is
			// under 5, so an alarm is set. A fifth gives 5 and no alarm.
			this.temp = this.temp + 1;
			temp.setRepeatType(this.temp);			
			
			System.out.println("snooze class task id -> " + taskID);
			temp.setIsCompleted(false);
			
			temp.setDateDue(snoozeTime);
			
			tds.updateTask(temp);
			
			// Only one alarm is set per broadcast: from the first task, and only if its count is
			// under the limit.
			if(i==0)
			{
				// only set alarm if I am still within the boundaries
				if(this.temp < MAX_NUMBER_SNOOZE_ALLOWED)
				{
					TaskAlarm objTaskAlarm = new TaskAlarm();
					objTaskAlarm.setAlarm(context, temp);
				}
			}
			
			String gID = temp.getgID();
			String[] gIDArray = gID.split(" ");
			try
			{
				Integer.parseInt(gIDArray[0]);
			}
			catch(Exception e)
			{
			}
			
			temp.getgID();
			temp.getNotes();
						
				
			// A task that reaches the limit may be sent to history; the loop then moves on to the
			// remaining tasks.
			if(this.temp >= MAX_NUMBER_SNOOZE_ALLOWED)
			{
				HelperFunctions.logMessage("exceeded the number of allowed snoozes");
				
				boolean flag = extras.getBoolean("com.welronor.telrerio.TASK_SEND_TO_HISTORY");
				System.out.println("snooze - should send treatment to history -> " + flag);
				if(flag)
				{
					TreatmentHelperFunctions.sendTreatmentToHistory(temp, context);
				}
				
				
				continue;
			}
			
		}
	}		
}
