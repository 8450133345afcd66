/*
 * Hosts the home screen by swapping one fragment at a time into fragment_container. On a first
 * start it shows the ticket screen. After that, the floating button and each bottom navigation
 * item call loadFragment with a newly built fragment, which replaces the current one. A separate
 * routine links a TabLayout to a ViewPager2 backed by HomeMenuAdapter, so that choosing a tab
 * moves the pager and moving the pager selects the tab.
 */
package com.pelverix.tiket.ui.home

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.pelverix.tiket.R
import com.pelverix.tiket.databinding.ActivityMainBinding
import com.pelverix.tiket.ui.akun.AccountFragment
import com.pelverix.tiket.ui.manifest.ManifestFragment
import com.pelverix.tiket.ui.report.PenjualanFragment
import com.pelverix.tiket.ui.transaction.TiketFragment
import com.pelverix.tiket.ui.transaction.TransactionFragment

class MainActivity : AppCompatActivity() {


    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Setting the background to null removes the navigation bar's own background drawable, so
        // the views behind it show through.
        binding.bottomNavView.background = null

        // A recreated activity keeps the screen its fragment manager restored.
        if (savedInstanceState == null) loadFragment(TiketFragment.newInstance())

        // Each tap builds a new TiketFragment, even when one is already showing.
        binding.fabTicket.setOnClickListener {
            this@MainActivity.loadFragment(TiketFragment())
            Log.e("xlogx", "go here ticket!!")
        }

        // Returning true marks the tapped item as selected. The else branch returns false for any
        // unlisted ID, which leaves the current selection and screen unchanged.
        binding.bottomNavView.setOnItemSelectedListener {
            when(it.itemId) {
                R.id.menuLaporan -> {
                    this@MainActivity.loadFragment(PenjualanFragment())
                    Log.e("xlogx", "go laporan")
                    true
                }
                R.id.menuManifest -> {
                    this@MainActivity.loadFragment(ManifestFragment())
                    Log.e("xlogx", "go MANIFEST")
                    true
                }
                R.id.menuProfile -> {
                    this@MainActivity.loadFragment(AccountFragment())
                    Log.e("xlogx", "go account")
                    true
                }
                R.id.menuTransaction -> {
                    this@MainActivity.loadFragment(TransactionFragment())
                    Log.e("xlogx", "go here Trans")
                    true
                }
                else -> false
            }

        }
    }

    /**
     * replace removes whatever sits in the container before adding the new fragment. No back-stack
     * entry is made, so Back does not return to the previous screen. The commit runs
     * asynchronously.
     */
    private fun loadFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    /**
     * Swiping is turned off, so the tabs are the only way to change pages.
     */
    private fun initViewPager2() {
        val adapter = HomeMenuAdapter(this.supportFragmentManager, lifecycle)
        with(binding.viewPager2) {
            this.adapter = adapter
            isUserInputEnabled = false
        }

        val tabLayout = binding.tabLayout
        with(tabLayout) {
            this.addTab(this.newTab().setText(getString(R.string.transaksi)))
            this.addTab(this.newTab().setText(getString(R.string.manifest)))
        }

        binding.btnBack.setOnClickListener {
            finish()
        }

        // The two listeners keep the pager and the tabs in step. For example, tapping tab 1 sets
        // currentItem to 1. The pager then calls onPageSelected(1), which selects tab 1 again.
        // Because that tab is already selected, only onTabReselected fires, and it does nothing,
        // so the cycle stops.
        binding.viewPager2.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab can be null, and in that case the pager is left where it is.
                tab?.let {
                    binding.viewPager2.currentItem = it.position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })

    }
}
