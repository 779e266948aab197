/*
 * Backs a ViewPager with two parallel lists, fragments and their titles, which addFragment fills
 * before the pager uses them. getItem, getCount and getPageTitle read them by the same index, so
 * position n gives the nth added fragment and its title.
 */
package com.app.cricketapp.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class RankingPagerAdapter : FragmentPagerAdapter {
    private val mFragmentList: ArrayList<Fragment> = ArrayList()
    private val mFragmentTitleList: ArrayList<String> = ArrayList()

    constructor(manager: FragmentManager) : super(manager)

    override fun getItem(position: Int): Fragment {

        return mFragmentList[position]
    }

    override fun getCount(): Int {

        return mFragmentList.size
    }

    /**
     * Adds to both lists together so that their indices stay aligned.
     */
    fun addFragment(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    override fun getPageTitle(position: Int): CharSequence {

        return mFragmentTitleList[position]
    }
}
