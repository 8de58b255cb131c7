/*
 * Room database that exposes the DAO for visit feedback records.
 */
package com.welronor.telrerio.appointment;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract VisitFeedbackDao visitFeedbackDao();
}
