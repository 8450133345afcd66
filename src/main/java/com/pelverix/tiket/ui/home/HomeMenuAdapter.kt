/*
 * Feeds a ViewPager2 two fixed pages, a transaction screen and a manifest screen, handing each out
 * by its position.
 */
package com.pelverix.tiket.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pelverix.tiket.ui.manifest.ManifestFragment
import com.pelverix.tiket.ui.transaction.TransactionFragment

class HomeMenuAdapter (fragmentManager: FragmentManager, lifecycle: Lifecycle): FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Both fragments are built once, when the adapter is built. Every later request for page 0 or
     * 1 returns that same instance.
     */
    private val fragmentList = mutableListOf<Fragment>(
        TransactionFragment(),
        ManifestFragment()
    )

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    /**
     * Any position other than 0 or 1 gets a blank Fragment rather than an index error.
     */
    override fun createFragment(position: Int): Fragment {
        return when(position) {
            0 -> fragmentList[0]
            1 -> fragmentList[1]
            else -> Fragment()
        }
    }
}
