package com.welronor.telrerio.socket_chat.screens.add

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.welronor.telrerio.R
import com.welronor.telrerio.chat.video.DefaultItemDecoration
import com.welronor.telrerio.databinding.AddUserFragmentBinding
import com.welronor.telrerio.doctor_department.linked_doctor_list.DoctorLinkResponse
import com.welronor.telrerio.doctor_department.linked_doctor_list.DoctorListAdapter
import com.welronor.telrerio.network.NetworkStatus
import com.welronor.telrerio.socket_chat.model.User
import es.dmoral.toasty.Toasty
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * A fragment that lists the linked doctors and opens a chat with the selected one
 */
class AddUserFragment : Fragment(), NetworkStatus {
    private lateinit var addUserAdapter: AddUserAdapter
    private lateinit var binding: AddUserFragmentBinding
    private lateinit var viewModel: AddUserViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.add_user_fragment, container, false
        )

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val application = requireActivity().application
        val viewModelFactory = AddUserViewModelFactory(application)
        // The ViewModel is scoped to this fragment, so it survives configuration changes; the
        // factory supplies the Application it needs.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(AddUserViewModel::class.java)
        // creating an empty adapter to prepare the list

        val mOnClickListener = object : DoctorListAdapter.OnClickListener {
            override fun onActionClicked(item: DoctorLinkResponse.DoctorLinkedItem) {
                val name = item.doctorName
                val specialization = item.specialization
                val phoneNo = item.phoneNo
                val isChatActive = item.isChatActive
                // The third User argument is always an empty string here, and chatActive is passed
                // by name so it binds to that parameter whatever its position.
                val user = User(name, specialization, "", phoneNo, chatActive =  isChatActive)
                val action = AddUserFragmentDirections
                    .actionAddUserFragmentToChatFragment(user)
                findNavController().navigate(action)
            }

            override fun onMoreInfoClicked(phoneNo: String, hospitalName: String) {
            }
        }
        addUserAdapter = AddUserAdapter(mOnClickListener)
        // Preparing Recycler view
        binding.userList
            .apply {
                val spacingInPixels = this.resources.getDimensionPixelOffset(R.dimen.spacing_16)
                addItemDecoration(DefaultItemDecoration(spacingInPixels))
                adapter = addUserAdapter

            }
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.invalidate()
            // The spinner is switched off right after invalidating and comes back only through
            // onLoadingStart or onMainLoadingStart.
            binding.swipeRefreshLayout.isRefreshing = false
        }
        binding.userList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // hide keyboard if user scrolls
                if (dy >= 20) {
                    // Only a downward scroll of at least 20 pixels in one callback hides the
                    // keyboard, so small or upward movements leave it open.
                    hideKeyboard()
                }
            }
        })
        viewModel.linkedDoctors.observe(viewLifecycleOwner, Observer { pagedList ->
            if (pagedList != null) {
                // A null list is ignored and the adapter keeps what it already shows; the list is
                // narrowed to the doctors whose name holds the search text.
                val query = binding.searchView.editText?.text?.trim() ?: ""
                addUserAdapter.setList(pagedList.filter { it.doctorName.orEmpty().contains(query, true) })
            }
        })

//        subscribe to search query to avoid frequent network call
        setupQueryObservable()
    }

    private fun setupQueryObservable() {
        // Use RxJava Observable & Debounce

        Observable.create(ObservableOnSubscribe<String> { emitter ->
            // Calls the emitter whenever a change in the text occurs
            binding.searchView.editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Text changes after the subscription is disposed are dropped instead of
                    // emitted.
                    if (!emitter.isDisposed) {
                        // A null Editable becomes an empty string, so the stream never carries
                        // null, which RxJava 2 rejects.
                        emitter.onNext(editable?.toString() ?: "")
                    }
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    return
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    return
                }
            })
        })
            .debounce(
                300, TimeUnit.MILLISECONDS
            ) // To skip previous searches if the user type faster than 300ms
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<String> {
                override fun onComplete() {}

                override fun onError(e: Throwable) {
                    this@AddUserFragment.onError(e)
                }

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: String) {
                    // Each debounced emission reloads the list, which the observer narrows to the
                    // typed text; typing "abc" with gaps under 300 ms gives one invalidate, 300 ms
                    // after the last key.
                    viewModel.invalidate()
                }
            })
    }

    /**
     * The NetworkStatus callbacks post to the UI thread because they may arrive from a background
     * thread; requireActivity throws if the fragment is detached.
     */
    override fun onError(error: Throwable?) {
        val activity = requireActivity()
        activity.runOnUiThread {
            // Falls back to the default message when the error or its message is null.
            Toasty.error(
                activity,
                error?.message ?: activity.getString(R.string.default_error_message)
            ).show()
        }
    }

    override fun onLoadingStart() {
        requireActivity().runOnUiThread {
            binding.swipeRefreshLayout.isRefreshing = true
        }
    }

    override fun onLoadingStop() {
        requireActivity().runOnUiThread {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onMainLoadingStart() {
        requireActivity().runOnUiThread {
            binding.swipeRefreshLayout.isRefreshing = true
        }
    }

    override fun onMainLoadingStop() {
        requireActivity().runOnUiThread {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Shows the empty list placeholder
     */
    override fun nothingToShow() {
        requireActivity().runOnUiThread {
            binding.emptyListContainer.visibility = View.VISIBLE
        }
    }

    override fun removeNothingToShow() {
        requireActivity().runOnUiThread {
            binding.emptyListContainer.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy while the binding and context are still usable. A fragment
        // restored in the back stack after a recreation and never shown has no binding.
        if (::binding.isInitialized) hideKeyboard()
        super.onDestroy()
    }

    /**
     * Hide the keyboard
     */
    private fun hideKeyboard() {
        // Without an EditText, a new detached View stands in; it has no window token, so nothing
        // is hidden.
        val view = binding.searchView.editText ?: View(requireContext())

        val imm = requireContext().
        getSystemService(
            Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
