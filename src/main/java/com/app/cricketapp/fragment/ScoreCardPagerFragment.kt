/*
 * Builds a tabbed scorecard. initUi takes the match and the scorecard response from the hosting
 * activity, which must implement FragmentDataCallback. parseScoreCard then turns the scorecard
 * list into one ScorecardFragment page per team innings; each page gets its scorecard entry plus a
 * side key, "a" or "b", in its arguments. Each tab title is the team key followed by runs/wickets,
 * so 150 runs for 4 wickets reads as key(150/4). The pages go into a FragmentPagerAdapter on the
 * ViewPager, and applyFontedTab then replaces each tab with a custom inflated view.
 */
package com.app.cricketapp.fragment

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.widget.TextView

import com.app.cricketapp.R
import com.app.cricketapp.databinding.FragmentScoreCardPagerBinding
import com.app.cricketapp.interfaces.FragmentDataCallback
import com.app.cricketapp.model.scorecard.ScorecardResponse
import com.app.cricketapp.model.upcomingmatchresponse.Match

class ScoreCardPagerFragment: BaseFragment()
{
    var tabs: TabLayout? = null
    var pager: ViewPager? = null
    var fragmentDataCallback: FragmentDataCallback? = null
    var matchBean: Match? = null
    var binding: FragmentScoreCardPagerBinding? = null
    var scoreCardResponse: ScorecardResponse? = null
    override fun initUi() {
        binding = viewDataBinding as FragmentScoreCardPagerBinding?
        tabs = binding?.tabLayout
        pager = binding?.viewPager
        // This cast throws if the activity does not implement FragmentDataCallback, and it sits
        // outside the try in parseScoreCard, so that exception is not caught there.
        fragmentDataCallback = activity as FragmentDataCallback
        matchBean = fragmentDataCallback?.bean
        scoreCardResponse = fragmentDataCallback?.myResponse
        // Pages are built once, here. Each call to parseScoreCard creates a fresh adapter, so
        // calling it again replaces the pages rather than adding to them.
        parseScoreCard(scoreCardResponse)
    }
    fun parseScoreCard(scorecardResponse: ScorecardResponse?)
    {
        // Any exception while building the pages is caught and only printed, including a null from
        // the !! in applyFontedTab.
        try
        {
            // childFragmentManager is used because the page fragments are nested inside this
            // fragment.
            val adapter = ViewPagerAdapter(childFragmentManager)

            val listFragment: ArrayList<BaseFragment> = ArrayList<BaseFragment>()
            val listTitle = ArrayList<String>()

            val scoreCardResult =
                scorecardResponse?.result?.scorecard
            // If either the scorecard list or the match is null, both lists stay empty and the
            // pager gets an adapter with zero pages.
            if (scoreCardResult != null && matchBean != null) {
                // Only entries 0 and 1 produce tabs, so any later entries are ignored. Entry 0
                // takes its titles from results.innings, and entry 1 takes them from
                // results.other_innings.
                for (i in 0 until scoreCardResult.size) {
                    val scoreCard= scoreCardResult[i]
                    // The first entry always yields two tabs, one per team, with the side named by
                    // inningStartedBy first.
                    if (i == 0) {
                        // For example, "a" gives tabs in the order a, b, while any other value,
                        // including "b", gives b, a.
                        if (scoreCard.inningInfo.inningStartedBy == "a") {
                            val a = matchBean?.results?.innings?.a
                            listTitle.add(
                                "${matchBean?.teams?.a?.key}(${a?.runs}/${a?.wickets})")
                            // Both tabs from this entry carry the same scoreCard object under
                            // "extra_key". Only "extra_pos" differs, so ScorecardFragment has to
                            // pick the team side from it.
                            val bundle = Bundle()
                                bundle.putSerializable("extra_key", scoreCard)
                            val fragment = ScorecardFragment()
                            bundle.putSerializable("extra_pos", "a")
                            fragment.arguments = bundle
                            listFragment.add(fragment)
                            val b = matchBean?.results?.innings?.b
                            listTitle.add(
                                "${matchBean?.teams?.b?.key}(${b?.runs}/${b?.wickets})")
                            val bundle1 = Bundle()
                                bundle1.putSerializable("extra_key", scoreCard)
                            bundle1.putSerializable("extra_pos", "b")

                            val fragment1 = ScorecardFragment()
                            fragment1.arguments = bundle1
                            listFragment.add(fragment1)
                        } else {
                            val b = matchBean?.results?.innings?.b
                            listTitle.add(
                                "${matchBean?.teams?.b?.key}(${b?.runs}/${b?.wickets})")
                            val bundle = Bundle()
                                bundle.putSerializable("extra_key", scoreCard)
                            bundle.putSerializable("extra_pos", "b")
                            val fragment = ScorecardFragment()
                            fragment.arguments = bundle
                            listFragment.add(fragment)

                            val a = matchBean?.results?.innings?.a
                            listTitle.add(
                                "${matchBean?.teams?.a?.key}(${a?.runs}/${a?.wickets})")

                            val bundle1 = Bundle()
                                bundle1.putSerializable("extra_key", scoreCard)
                            bundle1.putSerializable("extra_pos", "a")

                            val fragment1 = ScorecardFragment()
                            fragment1.arguments = bundle1
                            listFragment.add(fragment1)
                        }
                    } else if (i == 1) {
                        // When teams is null, the second entry adds no tabs at all.
                        if (scoreCard.teams != null) {
                            if (scoreCard.inningInfo.inningStartedBy == "a") {
                                // The bundle and fragment are created before the check but are
                                // used only when team A has batting entries.
                                val bundle = Bundle()
                                val fragment = ScorecardFragment()
                                if (scoreCard.teams.teamA.batting != null && scoreCard.teams.teamA.batting.isNotEmpty()) {
                                    val a = matchBean?.results?.other_innings?.a
                                    listTitle.add(
                                        "${matchBean?.teams?.a?.key}(${a?.runs}/${a?.wickets})")
                                        bundle.putSerializable("extra_key", scoreCard)
                                    bundle.putSerializable("extra_pos", "a")
                                    fragment.arguments = bundle
                                    listFragment.add(fragment)
                                }
                                if (scoreCard.teams.teamB.batting != null && scoreCard.teams.teamB.batting.isNotEmpty()) {
                                    val b = matchBean?.results?.other_innings?.b
                                    listTitle.add(
                                        "${matchBean?.teams?.b?.key}(${b?.runs}/${b?.wickets})")

                                    val bundle1 = Bundle()
                                        bundle1.putSerializable("extra_key", scoreCard)
                                    bundle1.putSerializable("extra_pos", "b")
                                    val fragment1 = ScorecardFragment()
                                    fragment1.arguments = bundle1
                                    listFragment.add(fragment1)
                                }
                            } else {
                                val bundle = Bundle()
                                val fragment = ScorecardFragment()
                                if (scoreCard.teams.teamB.batting != null && scoreCard.teams.teamB.batting.isNotEmpty()) {
                                    val b = matchBean?.results?.other_innings?.b
                                    listTitle.add(
                                        "${matchBean?.teams?.b?.key}(${b?.runs}/${b?.wickets})")
                                    bundle.putSerializable("extra_key", scoreCard)
                                    bundle.putSerializable("extra_pos", "b")
                                    fragment.arguments = bundle
                                    listFragment.add(fragment)
                                }
                                if (scoreCard.teams.teamA.batting != null && scoreCard.teams.teamA.batting.isNotEmpty()) {
                                    val a = matchBean?.results?.other_innings?.a
                                    // Only in this branch does a null other_innings.a also
                                    // suppress the tab. In the other branches, a null innings
                                    // still adds a tab, and Kotlin string templates render its
                                    // runs and wickets as null.
                                    if (a != null) {
                                        listTitle.add(
                                            "${matchBean?.teams?.a?.key}(${a.runs}/${a.wickets})")
                                        val bundle1 = Bundle()
                                            bundle1.putSerializable("extra_key", scoreCard)
                                        bundle1.putSerializable("extra_pos", "a")
                                        val fragment1 = ScorecardFragment()
                                        fragment1.arguments = bundle1
                                        listFragment.add(fragment1)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Titles and fragments are always added in pairs above, so page i's title is
            // listTitle[i].
            adapter.addFragments(listFragment, listTitle)
            if (matchBean?.others?.format  == "test") {
                tabs?.tabMode = TabLayout.MODE_SCROLLABLE
            } else {
                tabs?.tabMode = TabLayout.MODE_SCROLLABLE
            }

            pager?.adapter = adapter
            // setupWithViewPager recreates the tabs from the adapter's titles, so the custom tab
            // views must be applied after it, as the next call does.
            tabs?.setupWithViewPager(pager)
            applyFontedTab(pager, tabs)
        }
        catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Loops from 0 to count minus 1, which is an empty range when there are zero pages. The !!
     * throws if the pager or its adapter is null, and parseScoreCard's catch receives that
     * exception.
     */
    private fun applyFontedTab(viewPager: ViewPager?, tabLayout: TabLayout?) {
        for (i in 0..viewPager?.adapter?.count?.minus(1)!!) {
            // The view is inflated with no parent because the tab attaches it when it is set as
            // the custom view.
            val v = LayoutInflater.from(mContext).inflate(R.layout.layout_scorecard_tab, null)
            val textView = v.findViewById<TextView>(R.id.tab_tv)
            textView.text = viewPager.adapter?.getPageTitle(i)
            // Only the first tab view is marked selected, matching the page the pager shows first.
            if (i == 0) v.isSelected = true
            // The !! relies on setupWithViewPager having already created one tab per page.
            tabLayout?.getTabAt(i)!!.customView = v
        }
    }

    override fun getLayoutById(): Int {
        return R.layout.fragment_score_card_pager
    }

    /**
     * Keeps page fragments and titles in two parallel lists. getItem returns the stored instance,
     * and the page count comes from the fragment list alone.
     */
    private inner class ViewPagerAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager) {
        private val mFragmentList: MutableList<BaseFragment> = java.util.ArrayList<BaseFragment>()
        private val mFragmentTitleList: MutableList<String> = java.util.ArrayList<String>()
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        /**
         * Appends to both lists. This is called once per adapter, so pages are not duplicated.
         */
        fun addFragments(fragment: ArrayList<BaseFragment>, title: ArrayList<String>) {
            mFragmentList.addAll(fragment)
            mFragmentTitleList.addAll(title)
        }

        /**
         * Throws IndexOutOfBoundsException if the title list is shorter than the fragment list.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }
    }
}
