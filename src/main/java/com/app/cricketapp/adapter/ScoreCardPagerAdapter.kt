/*
 * Serves a view pager's fragment pages and tab titles from two parallel lists, filled in order by
 * addFragment; the pager reads both by the same position.
 */
package com.app.cricketapp.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class ScoreCardPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {

    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()


    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    /**
     * Adding to both lists together keeps them equal in length, so any position valid for getItem
     * is also valid for getPageTitle.
     */
    fun addFragment(fragment: Fragment, title: String ) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mFragmentTitleList[position]
    }
}
