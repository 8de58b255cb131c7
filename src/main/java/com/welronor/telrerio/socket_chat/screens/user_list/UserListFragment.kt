/*
 * Shows the user list screen. After the layout is inflated and the activity exists, it builds a
 * fragment-scoped UserListViewModel, wires the adapter and observes LiveData. The activity-scoped
 * ChatMainViewModel supplies the list, the add-user request and connectivity, while
 * UserListViewModel supplies row clicks. Each navigation event is cleared after it is handled.
 */
package com.welronor.telrerio.socket_chat.screens.user_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.welronor.telrerio.R
import com.welronor.telrerio.databinding.FragmentUserListBinding
import com.welronor.telrerio.socket_chat.ChatMainViewModel

class UserListFragment : Fragment() {


    /**
     * Scoped to the host activity, so every fragment there that uses activityViewModels gets the
     * same instance.
     */
    private val mainViewModel : ChatMainViewModel by activityViewModels()
    private lateinit var binding : FragmentUserListBinding
    private lateinit var viewModel: UserListViewModel
    private lateinit var userListAdapter : UserListAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_user_list,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Created before setupRecyclerView because the adapter takes this view model.
        viewModel = ViewModelProvider(this).get(UserListViewModel::class.java)
        setupRecyclerView()

        viewModel.eventListItemClick.observe(viewLifecycleOwner, Observer { user ->
            if(user!=null){
                mainViewModel.updateUser(user)
                val action = UserListFragmentDirections
                    .actionUserListFragmentToChatFragment(user)
                findNavController().navigate(action)
                // Resetting the event to null stops the observer from navigating again when the
                // LiveData redelivers its last value, for example when this view is recreated; the
                // null check then skips the reset.
                viewModel.onListItemClickComplete()
            }
        })


        mainViewModel.userList.observe(viewLifecycleOwner, Observer { list ->
            if(list!=null){
                // A null list and an empty list both show the empty view; only a non-null list is
                // submitted.
                if(list.isEmpty())
                    binding.emptyView.visibility = View.VISIBLE
                else
                    binding.emptyView.visibility = View.GONE
                userListAdapter.submitList(list)
            }else
                binding.emptyView.visibility = View.VISIBLE
        })

        mainViewModel.navigateToAddUser.observe(viewLifecycleOwner, Observer { navigate ->
            if(navigate==true){
                val action = UserListFragmentDirections
                    .actionUserListFragmentToAddUserFragment()
                findNavController().navigate(action)
                // Clears the request so the same value is not acted on twice.
                mainViewModel.onNavigatedToAddUser()
            }
        })

        mainViewModel.internetAvailable.observe(viewLifecycleOwner, Observer { isAvailable ->
            if(isAvailable){
                // Users are reloaded each time connectivity is reported as available, including a
                // value already held when observing starts.
                mainViewModel.loadUsers()
                binding.noInternetView.visibility = View.GONE
            }else
                binding.noInternetView.visibility = View.VISIBLE
        })

    }

    private fun setupRecyclerView(){
        userListAdapter = UserListAdapter(viewModel, this)
        binding.userList.apply {
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            adapter = userListAdapter
        }
    }

}
