// Stand-in for the Amazon Chime SDK: AudioVideoFacade, the meeting controls of a session. There is no
// media server: sessions of the same meeting id in this process meet each other, so each one
// learns through its RealtimeObservers who joins, leaves, mutes and unmutes.
package com.amazonaws.services.chime.sdk.meetings.audiovideo;

import com.amazonaws.services.chime.sdk.meetings.realtime.RealtimeObserver;
import com.amazonaws.services.chime.sdk.meetings.utils.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudioVideoFacade {
    private static final Map<String, List<AudioVideoFacade>> MEETINGS = new HashMap<>();

    private final String meetingId;
    private final AttendeeInfo self;
    private final Logger logger;
    private final List<RealtimeObserver> observers = new ArrayList<>();

    public AudioVideoFacade(String meetingId, AttendeeInfo self, Logger logger) {
        this.meetingId = meetingId;
        this.self = self;
        this.logger = logger;
    }

    public void addRealtimeObserver(RealtimeObserver observer) {
        observers.add(observer);
    }

    /** Joins the meeting: everyone present hears of this attendee, and it hears of all present. */
    public void start() {
        List<AudioVideoFacade> present;
        synchronized (MEETINGS) {
            List<AudioVideoFacade> members = MEETINGS.computeIfAbsent(meetingId, k -> new ArrayList<>());
            if (members.contains(this)) return;
            present = new ArrayList<>(members);
            members.add(this);
        }
        logger.info("AudioVideo", self.getExternalUserId() + " joined meeting " + meetingId);
        List<AttendeeInfo> joined = new ArrayList<>();
        joined.add(self);
        for (AudioVideoFacade other : present) {
            other.notifyObservers(0, self);
            joined.add(other.self);
        }
        for (RealtimeObserver observer : observers) observer.onAttendeesJoined(joined.toArray(new AttendeeInfo[0]));
    }

    /** Leaves the meeting; the others hear that this attendee left. */
    public void stop() {
        List<AudioVideoFacade> present;
        synchronized (MEETINGS) {
            List<AudioVideoFacade> members = MEETINGS.get(meetingId);
            if (members == null || !members.remove(this)) return;
            present = new ArrayList<>(members);
        }
        logger.info("AudioVideo", self.getExternalUserId() + " left meeting " + meetingId);
        for (AudioVideoFacade other : present) other.notifyObservers(1, self);
    }

    public boolean realtimeLocalMute() {
        return broadcast(2);
    }

    public boolean realtimeLocalUnmute() {
        return broadcast(3);
    }

    /** Tells every member of the meeting, this one included, of a change of this attendee. */
    private boolean broadcast(int event) {
        List<AudioVideoFacade> present;
        synchronized (MEETINGS) {
            List<AudioVideoFacade> members = MEETINGS.get(meetingId);
            if (members == null || !members.contains(this)) return false;
            present = new ArrayList<>(members);
        }
        for (AudioVideoFacade member : present) member.notifyObservers(event, self);
        return true;
    }

    private void notifyObservers(int event, AttendeeInfo attendee) {
        AttendeeInfo[] attendees = {attendee};
        for (RealtimeObserver observer : observers) {
            if (event == 0) observer.onAttendeesJoined(attendees);
            else if (event == 1) observer.onAttendeesLeft(attendees);
            else if (event == 2) observer.onAttendeesMuted(attendees);
            else observer.onAttendeesUnmuted(attendees);
        }
    }
}
