/*
 * Shows a notification center screen as tabs of notification lists for the device id in `did`. It
 * inflates its layout under an AppCompat theme, builds the tab list and hands it to a ViewPager2
 * adapter that creates one list fragment per category. The tabs are only `All` when
 * `setting.isMyShelf(did)` is true, otherwise every category. It shares an activity-scoped view
 * model, observes its titles and progress flag, binds it once per view, and asks it to refresh
 * when a different tab is selected or the fragment becomes visible. `did` must be assigned before
 * the view is created.
 */
package com.cydador.acc.android.ui.notificationCenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.belvalia.bdd.R
import com.cydador.acc.android.ui.SingleFragmentActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.hide
import com.ralvovo.ama.util.invisible
import com.ralvovo.ama.util.isAvailable
import com.ralvovo.ama.util.show
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar

open class BDD704M1NotificationCenterFragment: Fragment(){
    /**
     * Read by setViews, setUserVisibleHint and the adapter; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var did: String
    /**
     * activityViewModels scopes this to the hosting activity, so other fragments there asking for
     * the same type get the same instance.
     */
    private val sharedViewModel: BDD704M1NotificationCenterSharedViewModel by activityViewModels()
    /**
     * Lazy, so the lookup happens on first use in setViews, once the fragment has a context.
     */
    private val setting by lazy {
        SkyMobileSetting_.getInstance_(context)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The ContextThemeWrapper forces Theme_AppCompat whatever the activity theme is, and the
        // null root means no layout params come from the container.
        return View.inflate(ContextThemeWrapper(activity, R.style.Theme_AppCompat), R.layout.bdd_704m1_notification_center, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews(view)
    }

    private fun setViews(view: View){
        val bar = view.findViewById<SmoothProgressBar>(R.id.view_progressBar)
        val layout = view.findViewById<TabLayout>(R.id.tl_tab)
        val pager = view.findViewById<ViewPager2>(R.id.vp_viewPager)

        // For example, when isMyShelf is true, tabs holds one entry, the pager has one page, and
        // the tab strip is hidden below.
        val tabs = if(setting.isMyShelf(did)){
            listOf(NotificationListCategory.All)
        }else{
            NotificationListCategory.values().toList()
        }

        pager.adapter = NotificationListFragmentAdapter(this, tabs)
        // Attached after the adapter is set, because the mediator builds its tabs from the
        // adapter's item count.
        TabLayoutMediator(layout, pager){ tab, pos ->
            tab.text = getString(NotificationListCategory.values()[pos].textRes)
        }.attach()

        // Reselecting or unselecting does nothing, so only moving to another tab triggers a
        // refresh.
        layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                sharedViewModel.refresh(did)
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })

        if(tabs.size == 1) layout.hide()

        // The pair's first value becomes the title and its second the subtitle, and only when the
        // host is a SingleFragmentActivity.
        sharedViewModel.titles.observe(viewLifecycleOwner) {
            requireActivity().let { activity ->
                if(activity is SingleFragmentActivity) {
                    activity.title = it.first
                    activity.setSubTitle(it.second)
                }
            }
        }

        sharedViewModel.showProgress.observe(viewLifecycleOwner) {
            // The animation is started before the bar is shown and stopped before it is made
            // invisible.
            if(it) {
                bar.progressiveStart()
                bar.show()
            }else{
                bar.progressiveStop()
                bar.invisible()
            }
        }

        // Called on each view creation, after the observers above are registered.
        sharedViewModel.bind(did)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Refreshes only when the fragment becomes visible and isAvailable() returns true.
        if(isVisibleToUser && isAvailable()) sharedViewModel.refresh(did)
    }

    /**
     * Inner, so createFragment can pass the outer did to each page fragment.
     */
    private inner class NotificationListFragmentAdapter(fragment: Fragment,
                                                        private val tabs: List<NotificationListCategory>): FragmentStateAdapter(fragment){
        override fun getItemCount() = tabs.size
        override fun createFragment(position: Int): Fragment = BDD704M1NotificationListFragment.newInstance(tabs[position], did)
    }
}
