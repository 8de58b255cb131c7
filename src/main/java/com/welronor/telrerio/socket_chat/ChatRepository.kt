/*
 * Loads chat data from the network API on the IO dispatcher and exposes it to callers as LiveData.
 * Messages and users are written into the database DAOs, which serve as the observed source.
 * Linked doctors, allowed extensions, upload results and progress flags are pushed into in-memory
 * MutableLiveData with postValue. Each suspend loader catches exceptions and logs them; only
 * loadMore reports failures back, through the NetworkStatus it is given.
 */
package com.welronor.telrerio.socket_chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welronor.telrerio.database.AppDatabase
import com.welronor.telrerio.doctor_department.department_list.NetworkStatus
import com.welronor.telrerio.doctor_department.linked_doctor_list.DoctorLinkResponse
import com.welronor.telrerio.network.NetworkAPI
import com.welronor.telrerio.network.NetworkError
import com.welronor.telrerio.socket_chat.model.Message
import com.welronor.telrerio.socket_chat.model.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import java.io.File
import java.util.LinkedList

class ChatRepository(private val database: AppDatabase, private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {
    /**
     * Reads only from messageDao, so network results reach observers indirectly, after loadMore
     * inserts them.
     */
    fun loadChatHistoryFromNetwork(sender:String, receiver:String): LiveData<List<Message>> {
        return database.messageDao.getChatHistory(sender, receiver)
    }

    suspend fun loadMore(page:Int, networkStatus: NetworkStatus, sender: String, receiver:String) = withContext(ioDispatcher){
        try {
            networkStatus.startRefreshing()

            // Requests a fixed page size of 20 for the given page number.
            val response = NetworkAPI.apiService.loadChatHistory(sender, receiver, page, 20)
            // Refreshing stops before the result is checked, so both the success and API-error
            // branches leave it stopped.
            networkStatus.stopRefreshing()

            if (response.result.equals("success", ignoreCase = true)) {
                // A page 1 response first clears the stored messages, so a refresh replaces the
                // cache. For example, page 1 clears and inserts 20 rows, then page 2 appends the
                // next 20.
                if (page == 1) database.messageDao.clear()
                database.messageDao.insertAll(*response.data.toTypedArray())

            } else {
                // Falls back to a generic message when the response carries no error text.
                networkStatus.onError(response.error ?: "Something went wrong.")
                Timber.e("API Error: %s",response.error)
            }
        }
        catch (e:Exception){
            Timber.e(e,"Error:"   )
            Timber.e("Actual Error: %s", NetworkError(e).appErrorMessage)
            networkStatus.onError(NetworkError(e).appErrorMessage ?: "Something went wrong.")
        }
    }



    /**
     * Stays unset until a success response arrives; a failure leaves any earlier map in place.
     */
    private val _allowedExtension = MutableLiveData<Map<String,String>>()
    fun getAllowedExtension():LiveData<Map<String,String>> = _allowedExtension
    suspend fun loadAllowedExtension() = withContext(ioDispatcher){
        try {

            val resposne = NetworkAPI.apiService.getAllowedExtensions()

            if(resposne.result.equals("success", ignoreCase = true)){
                Timber.i("Data: ${resposne.extensions}")
                _allowedExtension.postValue(resposne.extensions)
            }
            else
                Timber.e("Error: ${resposne.error}")

        }
        catch (e:Exception){
            Timber.e(e,"Actual Error: " )
            Timber.e("Error: %s", NetworkError(e).appErrorMessage)
        }

    }



    private val _linkedDoctors = MutableLiveData<List<DoctorLinkResponse.DoctorLinkedItem>>()
    private val _progressBar = MutableLiveData<Boolean>()

    val linkedDoctors:LiveData<List<DoctorLinkResponse.DoctorLinkedItem>>
        get() = _linkedDoctors
    fun getProgressBar():LiveData<Boolean> = _progressBar
    fun getUsers():LiveData<List<User>> = database.userDao.getUsers()

    suspend fun loadUsers(sender:String) = withContext(ioDispatcher) {
        try {
            Timber.i("Calling API with sender: $sender")
            val resposne = NetworkAPI.apiService.loadUsers(sender)
            Timber.i("Data: ${resposne.data}")
            if(resposne.result.equals("success", ignoreCase = true)){

                // The user table is replaced wholesale only on success. An API error or exception
                // leaves the previously stored users untouched.
                database.userDao.clear()
                database.userDao.insertAll(*resposne.data.toTypedArray())
            }
            else
                Timber.e("Error: ${resposne.error}")
        }
        catch (e:Exception){
            Timber.e(e,"Actual Error: " )
            Timber.e("Error: %s", NetworkError(e).appErrorMessage)
        }
    }

    suspend fun getLinkedDoctors() = withContext(ioDispatcher){
        // Set before the request starts. It is reset to false on the response path and in the
        // catch block.
        _progressBar.postValue(true)
        try {
            val response = NetworkAPI.apiService.getLinkedDoctors()
            _progressBar.postValue(false)
            Timber.i("Response: %s", response.toString())
            // Compared case-insensitively, like the "success" checks in the other loaders.
            if(response.result.equals("SUCCESS",true)){
                _linkedDoctors.postValue(response.arrayList)
            }
            else{
                Timber.e("Error: ${response.errorReason}")

            }
        }
        catch (e:Exception){
            _progressBar.postValue(false)

            Timber.e("Error: %s", NetworkError(e).appErrorMessage)
        }
    }


    /**
     * Filled only after a successful upload, with values taken from the response fields.
     */
    private val _uploadResponse = MutableLiveData<Triple<String,String,String>>() // data, attachment type, file name
    private val _uploadProgress = MutableLiveData<Boolean>()
    fun getUploadResponse():LiveData<Triple<String, String, String>> = _uploadResponse
    fun getUploadProgress():LiveData<Boolean> = _uploadProgress
    fun onUploadProgressComplete(){
        // Uses value rather than postValue, so this must run on the main thread, unlike the posts
        // inside the coroutines.
        _uploadProgress.value = false
    }

    suspend fun uploadFile(filePath:String, fileType:String, sender:String, senderType:String, receiver:String, receiverType:String) = withContext(ioDispatcher){
        try{
            _uploadProgress.postValue(true)
            val list = createRequest(filePath, fileType, sender, senderType, receiver, receiverType)

            // The casts depend on the positions fixed by createRequest. Index 0 is the file part
            // and 1 is the file name. Then come 2 type, 3 sender, 5 receiver, 4 sender type and 6
            // receiver type, passed in that argument order.
            val response = NetworkAPI.apiService.uploadFile(list[0] as MultipartBody.Part,
                list[1] as RequestBody,
                list[2] as RequestBody,
                list[3] as RequestBody,
                list[5] as RequestBody,
                list[4] as RequestBody,
                list[6] as RequestBody)

            _uploadProgress.postValue(false)
            // A non-success result only logs, so the upload response LiveData keeps its previous
            // value.
            if (response.result.equals("success", ignoreCase = true)) {
                _uploadResponse.postValue(Triple(response.data,
                    response.attachmentType,
                    response.fileName))
            }
            else{
                Timber.e("Internal Error: %s",response.error)
            }

        }
        catch (e:Exception){
            // Clears the progress flag on any failure, including errors thrown while building the
            // request.
            _uploadProgress.postValue(false)
            Timber.e("Error: %s", NetworkError(e).appErrorMessage)
            Timber.e(e,"Error:")
        }
    }

    /**
     * Returns a heterogeneous list whose order is the contract with uploadFile: one multipart file
     * part followed by six plain-text bodies.
     */
    private fun createRequest(filePath:String, fileType:String, sender:String, senderType:String, receiver:String, receiverType:String):LinkedList<Any>{
        val list = LinkedList<Any>()

        val file = File(filePath)
        // toMediaType throws on a malformed type string; that exception is caught by the catch
        // block in uploadFile.
        val requestFile: RequestBody = file.asRequestBody(fileType.toMediaType())

        val part: MultipartBody.Part =
            MultipartBody.Part.createFormData("file",file.name, requestFile)

        list.add(part)
        // Text bodies are created with a null media type, so no content type is attached to them.
        list.add(file.name.toRequestBody(null))
        list.add(fileType.toRequestBody(null))
        list.add(sender.toRequestBody(null))
        list.add(senderType.toRequestBody(null))
        list.add(receiver.toRequestBody(null))
        list.add(receiverType.toRequestBody(null))

        return list

    }



}
