/*
 * Shows a one-to-one chat with the user passed in the navigation arguments, letting the logged-in
 * user send text and file attachments to them. It builds a ChatViewModel from the activity-scoped
 * ChatMainViewModel's sender and socket plus that user's details, then observes the view model's
 * LiveData to update the message list, the input field, the upload overlay and the no-internet
 * banner. Attachments go through a chain: clickFileUpload, a storage permission check, a picker
 * intent, onActivityResult storing the MIME type, PickiT turning the URI into a path, and then
 * uploadFile, whose uploadResult becomes an attachment message. As NetworkStatus, the fragment
 * also receives loading and error callbacks from the view model. onDestroy turns socket events off
 * and deletes PickiT's temporary file unless the activity is only changing configuration.
 */
package com.welronor.telrerio.socket_chat.screens.chat

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.welronor.telrerio.R
import com.welronor.telrerio.databinding.FragmentChatBinding
import com.welronor.telrerio.doctor_department.department_list.NetworkStatus
import com.welronor.telrerio.socket_chat.ChatMainViewModel
import com.welronor.telrerio.socket_chat.model.Message
import com.welronor.telrerio.utils.EndlessScrollListener
import es.dmoral.toasty.Toasty
import timber.log.Timber

class ChatFragment : Fragment(), NetworkStatus, PickiTCallbacks {
    companion object {
        /**
         * Only this request code is accepted in onActivityResult, so results from any other
         * activity are ignored.
         */
        private const val REQUEST_READ_DOCUMENT_CODE = 10
        /**
         * Asks for both read and write; onRequestPermissionsResult checks the write result only
         * for this code, because the read-only request returns a single grant.
         */
        private const val REQUEST_READ_AND_WRITE_STORAGE_PERMISSION_CODE = 100
        private const val REQUEST_READ_ONLY_STORAGE_PERMISSION_CODE = 101
        /**
         * Positions in grantResults follow the array order in
         * requestReadAndWriteStoragePermission; index 1 exists only for the two-permission
         * request.
         */
        private const val READ_STORAGE_PERMISSION_INDEX = 0
        private const val WRITE_STORAGE_PERMISSION_INDEX = 1
    }

    private lateinit var viewModel: ChatViewModel
    private val mainViewModel by activityViewModels<ChatMainViewModel>()
    private lateinit var binding: FragmentChatBinding
    private lateinit var chatAdapter: ChatAdapter
    private lateinit var pickIt: PickiT
    /**
     * On Android 10 (Q) and later, write permission is neither requested nor required by the
     * permission check.
     */
    private val runningQOrLater =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    /**
     * MIME type of the last picked file, read when PickiT reports the path; if the resolver
     * returns null, no upload starts.
     */
    private var fileType: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false)
        // PickiT reports its results back through this fragment's PickiTCallbacks methods.
        pickIt = PickiT(requireContext(), this, requireActivity())

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val args = ChatFragmentArgs.fromBundle(requireArguments())
        val user = args.user

        val viewModelFactory = ChatViewModelFactory(
            application = requireActivity().application,
            sender = mainViewModel.sender, // in the chat module the logged in user is the sender
            receiver = user.userNumber,
            userName = user.userName,
            userAge = user.userAge,
            userGender = user.userGender,
            socket = mainViewModel.socket,
            networkStatus = this
        )

        viewModel = ViewModelProvider(this, viewModelFactory).get(ChatViewModel::class.java)
        // A view model kept over a configuration change reports to this fragment, not the old one.
        viewModel.networkStatus = this
        // The app bar shows the user's number when the name is null.
        mainViewModel.onUpdateAppBarTitle(user.userName ?: user.userNumber)
        setupRecyclerView()

        handleSwipeRefreshState()

        val message = Message()

        // True means the message was sent, so the field is cleared and the event reset; false
        // means the field was empty; null is ignored.
        viewModel.getEventSendMessage().observe(viewLifecycleOwner, Observer { eventSendMessage ->
            if (eventSendMessage != null) {
                if (eventSendMessage) {
                    binding.editText.setText("")
                    viewModel.onSendMessageComplete()
                } else {
                    Toasty.info(requireContext(), "Field can't be empty").show()
                }
            }
        })

        (binding.messageList.layoutManager as LinearLayoutManager).apply {
            // The history comes newest first; the reversed list puts the newest messages next to
            // the input field.
            stackFromEnd = false
            reverseLayout = true
        }

        // Every new list scrolls to position 0, which with reverseLayout is the newest message at
        // the bottom; onUploadProgressComplete is also called on each update, so the view model
        // can end an upload state once fresh history arrives.
        viewModel.chatHistory.observe(viewLifecycleOwner, Observer { chatHistory ->
            chatAdapter.submitList(chatHistory)
            binding.messageList.smoothScrollToPosition(0)
            viewModel.onUploadProgressComplete()
        })

        // The event is reset after the picker starts, so the same click does not launch it again
        // when the observer fires once more.
        viewModel.clickFileUpload.observe(viewLifecycleOwner, Observer { clickFileUpload ->
            if (clickFileUpload == true) {
                launchFileExplorer()
                viewModel.onClickFileUploadComplete()
            }
        })

        // The three parts of the upload result are passed unchanged to sendAttachmentMessage.
        viewModel.uploadResult.observe(viewLifecycleOwner, Observer { uploadResult ->
            viewModel.sendAttachmentMessage(
                uploadResult.first,
                uploadResult.second,
                uploadResult.third
            )
        })

        viewModel.uploadProgress.observe(viewLifecycleOwner, Observer { uploadProgress ->
            if (uploadProgress == true) {
                binding.uploadProgressLayout.visibility = View.VISIBLE
            } else {
                binding.uploadProgressLayout.visibility = View.GONE
            }
        })

        // Loads the first page of history when the screen opens.
        viewModel.loadMore(1)

        mainViewModel.internetAvailable.observe(viewLifecycleOwner, Observer { isAvailable ->
            if (isAvailable) {
                // Each time connectivity comes back, page 1 is loaded again and socket events are
                // switched on using toggleSocketEvent's default argument; onDestroy passes false.
                viewModel.loadMore(1)
                binding.noInternetView.visibility = View.GONE
                viewModel.toggleSocketEvent()
            } else {
                binding.noInternetView.visibility = View.VISIBLE
            }
        })

        // These data binding variables let the layout read the user, the draft message and the
        // view model.
        binding.user = user
        binding.sendMessage = message
        binding.viewModel = viewModel
    }

    private fun setupRecyclerView() {
        // Tapping an attachment downloads the file at its URL through the view model.
        chatAdapter = ChatAdapter(ChatAdapter.OnAttachmentClickListener { fileUrl ->
            viewModel.downloadFile(requireContext(), fileUrl)
        })

        binding.messageList.adapter = chatAdapter
        val mLayoutManager = binding.messageList.layoutManager!!
        // As the user scrolls toward older messages, the listener passes the page number it works
        // out straight to loadMore.
        binding.messageList.addOnScrollListener(object : EndlessScrollListener(mLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                viewModel.loadMore(page)
            }
        })
    }

    private fun handleSwipeRefreshState() {
        // Pull-to-refresh only stops the spinner at once; it does not reload anything.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Without the permissions it asks for them; once they are granted, onRequestPermissionsResult
     * calls this method again.
     */
    private fun launchFileExplorer() {
        if (checkReadAndWriteExternalStoragePermissionApproval()) {
            val ext = Environment.getExternalStorageState()
            val intent = when {
                ext == Environment.MEDIA_MOUNTED -> {
                    Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                }
                else -> {
                    Intent(Intent.ACTION_PICK, MediaStore.Video.Media.INTERNAL_CONTENT_URI)
                }
            }
            // Filter undesired file types
            intent.type = "*/*"
            mainViewModel.allowedExtension.value?.let { intent.putExtra(Intent.EXTRA_MIME_TYPES, it.values.toTypedArray()) }
            intent.apply {
                action = Intent.ACTION_GET_CONTENT
                putExtra("return-data", true)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // The chosen file comes back in onActivityResult under REQUEST_READ_DOCUMENT_CODE.
            startActivityForResult(intent, REQUEST_READ_DOCUMENT_CODE)
        } else {
            requestReadAndWriteStoragePermission()
        }
    }

    /**
     * True when read is granted and either the device runs Q or later or write is granted too. For
     * example, API 28 with only read granted returns false.
     */
    private fun checkReadAndWriteExternalStoragePermissionApproval(): Boolean {
        return if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            runningQOrLater || ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            false
        }
    }

    /**
     * Before Q both permissions are requested under one code; from Q on, only read is requested,
     * under the other code.
     */
    private fun requestReadAndWriteStoragePermission() {
        if (!runningQOrLater) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                REQUEST_READ_AND_WRITE_STORAGE_PERMISSION_CODE
            )
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_READ_ONLY_STORAGE_PERMISSION_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Counts as denied when the result is empty (the request was interrupted), when read was
        // refused, or when write was refused in the two-permission request; otherwise the picker
        // is opened again.
        when {
            // No permission granted
            grantResults.isEmpty() || (grantResults[READ_STORAGE_PERMISSION_INDEX] ==
                    PackageManager.PERMISSION_DENIED) || ((requestCode ==
                        REQUEST_READ_AND_WRITE_STORAGE_PERMISSION_CODE) &&
                    (grantResults[WRITE_STORAGE_PERMISSION_INDEX] ==
                            PackageManager.PERMISSION_DENIED)) -> {
                // The Snackbar stays until dismissed and offers an action that opens this app's
                // details page in system settings.
                Snackbar.make(
                    binding.sendMsgLayout,
                    getString(R.string.permission_denial_explanation),
                    Snackbar.LENGTH_INDEFINITE
                ).setAction(R.string.settings) { // Build intent that displays the App settings screen.
                    val intent = Intent()
                    intent.action =
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri =
                        Uri.fromParts("package", "com.welronor.telrerio", null)
                    intent.data = uri
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }.show()
            }
            // Permission granted, continue with picking a file
            else -> launchFileExplorer()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled picks and other request codes are ignored.
        if (requestCode == REQUEST_READ_DOCUMENT_CODE && resultCode == Activity.RESULT_OK) {
            data?.data?.also { uri ->
                Timber.i("URI of the File: %s", uri.toString())
                // MIME type of the file the user has selected
                fileType = requireContext().contentResolver.getType(uri)
                // The resolved path arrives later in PickiTonCompleteListener.
                pickIt.getPath(uri, Build.VERSION.SDK_INT)
            }
        }
    }

    override fun onDestroy() {
        // Hides the soft keyboard that the message field may have opened.
        val editText = binding.editText
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)

        // The temporary file is kept across a rotation and deleted when the fragment is really
        // leaving.
        if (!requireActivity().isChangingConfigurations)
            pickIt.deleteTemporaryFile(requireContext())

        // Stops this view model's socket events while the fragment is being destroyed.
        viewModel.toggleSocketEvent(false)
        super.onDestroy()
    }

    override fun startRefreshing() {
        // NetworkStatus callbacks may arrive on any thread, so view changes are posted to the UI
        // thread; a load still running when this fragment was replaced (e.g. on rotation) finds
        // no activity and shows nothing.
        activity?.runOnUiThread {
            binding.swipeRefreshLayout.isRefreshing = true
        }
    }

    override fun stopRefreshing() {
        activity?.runOnUiThread {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * The error Snackbar is anchored above the input layout so that it does not cover it.
     */
    override fun onError(error: String) {
        activity?.runOnUiThread {
            Snackbar.make(binding.swipeRefreshLayout, error, Snackbar.LENGTH_SHORT)
                .setAnchorView(binding.sendMsgLayout)
                .show()
        }
    }

    /**
     * Runs an empty block on the UI thread, so neither empty-state callback changes the screen.
     */
    override fun showEmptyState() {
        requireActivity().runOnUiThread {
        }
    }

    override fun hideEmptyState() {
        requireActivity().runOnUiThread {
        }
    }

    /**
     * Logs which kind of source the file came from; an upload starts only on success with both a
     * path and the stored MIME type present.
     */
    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        Reason: String?
    ) {
        if (wasDriveFile) {
            Timber.i("Drive file was selected.")
        } else if (wasUnknownProvider) {
            Timber.i("File selected from unknown provide")
        } else {
            Timber.i("Local file was selected")
        }

        if (wasSuccessful) {
            Timber.i("Path: $path")
            if (path != null && fileType != null)
                viewModel.uploadFile(path, fileType!!)

        } else {
            Timber.i("Error! Please see the log..")
            Timber.i(Reason.toString())
        }
    }

    /**
     * Progress, URI-returned and start events from PickiT are not used.
     */
    override fun PickiTonProgressUpdate(progress: Int) {

    }

    override fun PickiTonUriReturned() {

    }

    override fun PickiTonStartListener() {

    }
}
