/*
 * Hosts the chat screens in a navigation host and keeps a custom toolbar in step with the current
 * destination. onCreate inflates the layout through data binding and installs the toolbar as the
 * action bar. It then registers a destination listener that sets the title, shows the floating
 * button only on the graph's start destination and rewires the back button. View model events for
 * titles and incoming messages are observed after that, and the view model is handed to the
 * binding last.
 */
package com.welronor.telrerio.socket_chat

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.welronor.telrerio.R
import com.welronor.telrerio.databinding.ActivityChatMainBinding

class ChatMainActivity : AppCompatActivity() {
  lateinit var binding: ActivityChatMainBinding
  private val viewModel: ChatMainViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding =
      DataBindingUtil.setContentView(
        this@ChatMainActivity,
        R.layout.activity_chat_main,
      )
    setContentView(binding.root)
    val toolbar = findViewById<Toolbar>(R.id.app_bar)
    setSupportActionBar(toolbar)
    val fragment = supportFragmentManager.findFragmentById(R.id.nav_host)
    val navHostFragment = fragment as NavHostFragment
    val navController = navHostFragment.navController
    navController.addOnDestinationChangedListener { controller, navDest, bundle ->
      binding!!.appBar.toolbarTitle.text = navDest.label
      if (navDest.id == controller.graph.startDestination) {
        binding.mainFabBtn.show()
      } else {
        binding.mainFabBtn.hide()
      }
      // On the start destination there is nothing left to pop, so the back button closes the
      // activity instead.
      if (navDest.id == controller.graph.startDestination) {
        binding.appBar.backBtn.setOnClickListener { finish() }
      } else {
        binding.appBar.backBtn.setOnClickListener { controller.popBackStack() }
      }
    }
    // All three fragments are treated as top-level, so the action bar shows no up arrow on any of
    // them.
    val appBarConfiguration =
      AppBarConfiguration.Builder(setOf(R.id.userListFragment, R.id.chatFragment, R.id.addUserFragment))
        .setOpenableLayout(null)
        .setFallbackOnNavigateUpListener { false }
        .build()
    setupActionBarWithNavController(navController, appBarConfiguration)

    // App Bar title live data
    viewModel.eventAppBarTitle.observe(this) { title -> binding.appBar.toolbarTitle.text = title }

    // Observing incoming messages to add or update new or existing user
    viewModel.eventMessageReceived.observe(this, {
      // The event is cleared only while the user list is shown; on other screens
      // onMessageReceivedEventComplete is not called and the event stays pending.
      if (navController.currentDestination != null &&
        navController.currentDestination!!.id == R.id.userListFragment && it != null
      ) {
        //add new or update existing user list
        viewModel.updateUser(it)
        viewModel.onMessageReceivedEventComplete()
      }
    })

    // Binding view model  to this activity
    binding.viewModel = viewModel
  }

  /**
   * Returns false when the controller has no earlier destination to go up to.
   */
  override fun onSupportNavigateUp(): Boolean {
    val fragment = supportFragmentManager.findFragmentById(R.id.nav_host)
    val navHostFragment = fragment as NavHostFragment
    val navController = navHostFragment.navController
    return navController.navigateUp()
  }
}
