package com.welronor.telrerio.appointment;

/**
 * Data access object for Visit
 */
public interface VisitFeedbackDao {

    void insertAll(Visit... visits);

    void delete(Visit visit);

    void update(Visit visit);

    void deleteAll();

    /**
     * Returns null when no visit is stored.
     */
    Visit getLastVisit();
}
