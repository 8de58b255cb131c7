/*
 * Downloads the document at docUrl into app-internal storage while a progress dialog is shown,
 * then opens the saved file through a FileProvider URI. The constructor builds the dialog views in
 * advance. executeAsyncTask runs the whole transfer in one coroutine. That coroutine shows the
 * dialog on the main thread, copies the stream in 1 MiB chunks on IO, and posts each percentage
 * back to the main thread. It dismisses the dialog on success or on any exception.
 */
package com.welronor.telrerio.utils

import android.content.Context
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.welronor.telrerio.R
import com.welronor.telrerio.telrerio_help.HelperFunctions
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
Downloaded files are saved to internal memory ("mydir") and are not deleted here.
 */

class AsyncTaskRunner @JvmOverloads constructor(
    val context: Context,
    val docUrl: String,
    ioDispatcher: CoroutineContext = Dispatchers.IO
) {
    val progressDialog: AlertDialog
    val progressBar: ProgressBar
    val progressBarText: TextView
    /**
     * Built from ioDispatcher by default. The secondary constructor replaces it with a
     * caller-supplied scope, so the download runs as a child of that scope.
     */
    private var scope = CoroutineScope(ioDispatcher)
    init {
        val inflater = LayoutInflater.from(context)
        val progressDialogView =
            inflater.inflate(R.layout.layout_progress_dialog, null)

        progressDialogView.findViewById<TextView>(R.id.dialog_title).text =
            context.getString(R.string.downloading_file)

        progressBar = progressDialogView.findViewById(R.id.progress_bar)
        progressBarText = progressDialogView.findViewById(R.id.progress_text)
        progressBarText.text = "Downloaded 0%"
        // Not cancelable, so back presses and outside taps cannot close it. Only executeAsyncTask
        // dismisses it.
        progressDialog = AlertDialog.Builder(context)
            .setView(progressDialogView)
            .setCancelable(false)
            .create()
    }
    constructor(
        context: Context,
        docUrl: String,
        scope: CoroutineScope
    ) : this(context, docUrl) {
        // Runs after the primary constructor, so the scope that was built from the default
        // dispatcher is discarded.
        this.scope = scope
    }

    fun executeAsyncTask() {
        // The explicit Dispatchers.IO overrides whatever dispatcher the supplied scope carries, so
        // the network and file work stays off the main thread.
        scope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                progressDialog.show()
            }
            val url: URL = URL(docUrl)
            val urlConnection = url.openConnection()
            var bis: BufferedInputStream? = null
            var fileOutputStream: FileOutputStream? = null
            try {
                bis = BufferedInputStream(urlConnection.inputStream)
                val milliSeconds = System.currentTimeMillis()
                val myDir = File(context.filesDir, "mydir")
                if(!myDir.exists()){
                    myDir.mkdir()
                }

                // The name is the current milliseconds followed by the extension taken from
                // docUrl, for example 1234 plus an extension.
                val file = File(myDir, milliSeconds.toString()+HelperFunctions.getExtension(docUrl))

                file.createNewFile()
                // contentLength is -1 when the server sends no length. In that case the check
                // below skips all progress updates.
                val fileSize = urlConnection.contentLength
                fileOutputStream = FileOutputStream(file)
                val data = ByteArray(1024*1024)
                var total = 0L
                var count: Int
                // read returns -1 at end of stream, which ends the loop.
                while (bis.read(data).also { count = it } > 0) {
                    fileOutputStream.write(data, 0, count)
                    total += count
                    if(fileSize > 0){
                        // total is a Long, so the multiply cannot overflow Int. For example,
                        // 512000 of 2048000 bytes gives 51200000 / 2048000 = 25.
                        val percentage = (total * 100/fileSize).toInt()
                        withContext(Dispatchers.Main) {
                            progressBar.progress = percentage
                            progressBarText.text = "Downloaded $percentage%"
                        }
                    }
                }
                try {
                    bis.close()
                    fileOutputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The dialog is dismissed before the file is handed off to be opened.
                withContext(Dispatchers.Main) {
                    progressDialog.dismiss()
                }
                // The authority must match a declared provider. A file outside its configured
                // paths throws here, and the catch below handles it.
                val uri = FileProvider.getUriForFile(
                    context,
                    "com.telrerio.modules.provider.Telrerio",
                    file
                )
                HelperFunctions.openFile(context, docUrl, uri)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure, including in getUriForFile or openFile, only logs and closes the
                // dialog. The user sees no error message.
                withContext(Dispatchers.Main) {
                    progressDialog.dismiss()
                }
            } finally {
                // Repeats the closes for the failure path. runCatching ignores null streams and
                // errors from closing twice.
                runCatching { bis?.close() }
                runCatching { fileOutputStream?.close() }
            }
        }
    }

}
