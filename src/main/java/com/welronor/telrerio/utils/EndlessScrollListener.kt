package com.welronor.telrerio.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Endless Scroll Listener to Load More Items
 */
abstract class EndlessScrollListener(
    layoutManager: RecyclerView.LayoutManager
) :
    RecyclerView.OnScrollListener() {
    // Number of items left below the last visible one before more data is loaded.
    private var visibleThreshold = 5

    // Gets maximum element within the list.
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        // An empty array returns 0.
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    // The current offset index of data you have loaded.
    private var currentPage = 1

    // The total number of items in the dataset after the last load.
    private var previousTotalItemCount = 0

    // True if we are still waiting for the last set of data to load.
    private var loading = true

    // Sets the starting page index.
    private val startingPageIndex: Int
    /**
     * Always one of the Linear, Grid or Staggered managers; init throws for any other type.
     */
    private var mLayoutManager: RecyclerView.LayoutManager

    // This happens many times a second during a scroll, so be wary of the code you place here.
    // We are given a few useful parameters to help us work out if we need to load some more data,
    // but first we check if we are waiting for the previous load to finish.
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = mLayoutManager.itemCount
        // Gets the last visible item position inside the RecyclerView.
        var lastVisibleItemPosition = 0
        // GridLayoutManager is matched before LinearLayoutManager because it is a subclass of it.
        when (mLayoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisibleItemPositions: IntArray =
                    (mLayoutManager as StaggeredGridLayoutManager)
                        .findLastVisibleItemPositions(null)
                // get maximum element within the list
                lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions)
            }
            is GridLayoutManager -> lastVisibleItemPosition =
                (mLayoutManager as GridLayoutManager).findLastVisibleItemPosition()
            is LinearLayoutManager -> lastVisibleItemPosition =
                (mLayoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            else -> {
            }
        }

        // A drop in item count means the data was replaced. Paging restarts from
        // startingPageIndex, and an empty list waits for the next growth to count as a finished
        // load.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }
        // If it's still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // If it isn't currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        // threshold should reflect how many total columns there are too
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            // The page is advanced before the callback, so the first request asks for page 2.
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            // Further scroll events are ignored until the item count grows. A load that adds
            // nothing therefore stops paging until resetState() is called or the count drops.
            loading = true
        }
    }

    // Call this method whenever performing new searches
    fun resetState() {
        // The next count above 0 is treated as the first page finishing its load.
        currentPage = startingPageIndex
        previousTotalItemCount = 0
        loading = true
    }

    // Defines the process for actually loading more data based on page
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?)

    // Initializes the listener object with the layout manager type and initial settings.
    init {
        startingPageIndex = 1;
        // to identify which type of it has been used by the recycler view.
        when (layoutManager) {
            is GridLayoutManager -> {
                // Grid and staggered thresholds are scaled by span count, so the threshold counts
                // rows rather than single items.
                mLayoutManager = layoutManager as GridLayoutManager
                visibleThreshold *= layoutManager.spanCount
            }
            is LinearLayoutManager -> {
                mLayoutManager = layoutManager as LinearLayoutManager
            }
            is StaggeredGridLayoutManager -> {
                mLayoutManager = layoutManager
                visibleThreshold *= layoutManager.spanCount
            }
            else -> {
                // Rejected at construction so onScrolled never has to handle an unknown manager.
                throw IllegalArgumentException(
                    "Unknown Layout Manager for Recycler View " + layoutManager.javaClass
                        .name
                )
            }
        }
    }
}
