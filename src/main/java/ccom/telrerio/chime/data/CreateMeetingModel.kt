/*
 * Gson maps a meeting-creation JSON response onto these nested data classes, matching each JSON
 * key by its @SerializedName value rather than the Kotlin property name. Every property is
 * nullable, so a key absent from the JSON leaves that property null. All classes implement
 * Serializable, so the whole parsed object can be passed on as one value.
 */
package ccom.telrerio.chime.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreateMeetingModel(
    @SerializedName("result")
    val result: String? = null,

    @SerializedName("Meeting")
    val meeting: Meeting? = null,

    @SerializedName("Attendee")
    val attendee: MutableList<AttendeeItem?>? = null,

    @SerializedName("bookin_id")
    val bookinId: String? = null,

    @SerializedName("timestamp")
    val timeData: TimeData? = null,

    @SerializedName("status")
    val status: Int? = null
) : Serializable {

    /**
     * The list holding these is typed with nullable elements, so a JSON null inside the attendee
     * array stays a null entry.
     */
    data class AttendeeItem(
        @SerializedName("ExternalUserId")
        val externalUserId: String? = null,

        @SerializedName("AttendeeId")
        val attendeeId: String? = null,

        @SerializedName("doc_name")
        val docName: String? = null,

        @SerializedName("JoinToken")
        val joinToken: String? = null
    ) : Serializable

    data class MediaPlacement(
        @SerializedName("ScreenViewingUrl")
        val screenViewingUrl: String? = null,

        @SerializedName("AudioFallbackUrl")
        val audioFallbackUrl: String? = null,

        @SerializedName("ScreenDataUrl")
        val screenDataUrl: String? = null,

        @SerializedName("TurnControlUrl")
        val turnControlUrl: String? = null,

        @SerializedName("ScreenSharingUrl")
        val screenSharingUrl: String? = null,

        @SerializedName("AudioHostUrl")
        val audioHostUrl: String? = null,

        @SerializedName("SignalingUrl")
        val signalingUrl: String? = null
    ) : Serializable

    /**
     * meetingId is the only property in these classes declared var, so it can be reassigned after
     * parsing.
     */
    data class Meeting(
        @SerializedName("MeetingId")
        var meetingId: String? = null,

        @SerializedName("MediaRegion")
        val mediaRegion: String? = null,

        @SerializedName("MediaPlacement")
        val mediaPlacement: MediaPlacement? = null
    ) : Serializable

    /**
     * The outer "timestamp" key holds an object whose own "timestamp" key carries the string,
     * hence this wrapper type.
     */
    data class TimeData(
        @SerializedName("timestamp")
        val timestamp: String? = null
    ) : Serializable
}
