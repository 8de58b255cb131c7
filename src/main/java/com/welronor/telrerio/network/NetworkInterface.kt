/*
 * Declares the backend endpoints the app calls through NetworkAPI.apiService. Booking and
 * profile-picture updates return RxJava Observables, while linked doctors, chat users, chat
 * history, file upload and allowed extensions are suspend functions for coroutines. Each method
 * carries the same fixed patient and android headers, and NetworkAPI's interceptor adds the token,
 * region and username headers when the request is sent. Paths that start with a slash resolve
 * against the host root of Constants.URL, while the two chat paths without one resolve relative to
 * that base URL's path.
 */
package com.welronor.telrerio.network

import com.welronor.telrerio.doctor_department.linked_doctor_list.DoctorLinkResponse
import com.welronor.telrerio.model.BookOpdRequest
import com.welronor.telrerio.socket_chat.model.AllowedExtensionResponse
import com.welronor.telrerio.socket_chat.model.Message
import com.welronor.telrerio.socket_chat.model.User
import com.welronor.telrerio.utils.Response
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface NetworkInterface {

    /**
     * This x-appversion header is sent alongside the x-appversion_code header that NetworkAPI
     * adds, so a version change touches both places.
     */
    @POST("/appointment/booking")
    @Headers(
        "x-debug:false",
        "x-apptype:android",
        "x-appversion:5.3.6",
        "x-appname:Telrerio",
        "x-userType:PATIENT"
    )
    fun bookOpdAppointment(@Body body: BookOpdRequest): Observable<Response>

    @Multipart
    @POST("/telrerio/update_profile_picture")
    @Headers(
        "x-debug:false",
        "x-apptype:android",
        "x-appversion:5.3.6",
        "x-appname:Telrerio",
        "x-userType:PATIENT"
    )
    fun removeProfilePic(@Part("username") username: RequestBody,
                         @Part("image") image: RequestBody
    ): Observable<Response>

    /**
     * The query values are fixed in the path and no parameters are declared, so callers cannot
     * change them.
     */
    @GET("/telrerio/patient_linkages?partner_code=None&chat=true")
    @Headers(
        "x-debug:false",
        "x-apptype:android",
        "x-appversion:5.3.6",
        "x-appname:Telrerio",
        "x-userType:PATIENT"
    )
    suspend fun getLinkedDoctors(): DoctorLinkResponse

    @GET("/chat/users/get/")
    @Headers(
        "x-debug:false",
        "x-apptype:android",
        "x-appversion:5.3.6",
        "x-appname:Telrerio",
        "x-userType:PATIENT"
    )
    suspend fun loadUsers(
        @Query("sender") sender: String,
    ): com.welronor.telrerio.socket_chat.model.Response<List<User>>

    /**
     * Retrofit appends sender, receiver, page and size after the fixed paginate=True, and the
     * Kotlin parameter limit is sent as size.
     */
    @GET("/chat/history/?paginate=True")
    @Headers(
        "x-debug:false",
        "x-apptype:android",
        "x-appversion:5.3.6",
        "x-appname:Telrerio",
        "x-userType:PATIENT"
    )
    suspend fun loadChatHistory(
        @Query("sender") sender: String,
        @Query("receiver") receiver: String,
        @Query("page") page: Int,
        @Query("size") limit: Int,
    ): com.welronor.telrerio.socket_chat.model.Response<List<Message>>

    @Multipart
    @POST("chat/upload_file/")
    @Headers(
        "x-debug:false",
        "x-apptype:android",
        "x-appversion:5.3.6",
        "x-appname:Telrerio",
        "x-userType:PATIENT"
    )
    /**
     * The file part has no name in its annotation, so the MultipartBody.Part must carry its own
     * name. The other parts are form fields named as in their annotations.
     */
    suspend fun uploadFile(
        @retrofit2.http.Part file: MultipartBody.Part,
        @retrofit2.http.Part("file_name") fileName: RequestBody,
        @retrofit2.http.Part("attachment_type") fileType: RequestBody,
        @retrofit2.http.Part("from") sender: RequestBody,
        @retrofit2.http.Part("to") receiver: RequestBody,
        @retrofit2.http.Part("from_type") senderType: RequestBody,
        @retrofit2.http.Part("to_type") receiverType: RequestBody
    ): com.welronor.telrerio.socket_chat.model.Response<String>

    @GET("chat/allowed_extensions/")
    @Headers(
        "x-debug:false",
        "x-apptype:android",
        "x-appversion:5.3.6",
        "x-appname:Telrerio",
        "x-userType:PATIENT"
    )
    suspend fun getAllowedExtensions(): AllowedExtensionResponse
}
