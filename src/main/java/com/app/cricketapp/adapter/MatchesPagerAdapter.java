/*
 * Shows one page per MatchRoom in the supplied list, each a NewMatchLineFragment built with that
 * match and its index as arguments. Page titles come from the same list. Since getItemPosition
 * reports every page as gone, a data-set change makes the pager rebuild its pages from the list.
 */
package com.app.cricketapp.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.app.cricketapp.fragment.BaseFragment;
import com.app.cricketapp.fragment.NewMatchLineFragment;
import com.app.cricketapp.model.matchresponse.MatchRoom;

import java.util.ArrayList;

public class MatchesPagerAdapter extends FragmentStatePagerAdapter {
	/**
	 * Held by reference, not copied, so changes the caller makes to this list show up on the next
	 * notifyDataSetChanged.
	 */
	public final ArrayList<MatchRoom> matchArrayList;
	public final SparseArray<BaseFragment> mFragmentList = new SparseArray<BaseFragment>();

	public MatchesPagerAdapter(FragmentManager supportFragmentManager, ArrayList<MatchRoom> matchArrayList) {
		super(supportFragmentManager);
		this.matchArrayList = matchArrayList;
	}

	@Override
	public Fragment getItem(int position) {
		// A new fragment is built on each call and stored in mFragmentList under its position,
		// replacing any earlier entry there.
		BaseFragment matchFrag = new NewMatchLineFragment();
		Bundle args = new Bundle();
		args.putParcelable("extra_matches", matchArrayList.get(position));
		args.putInt("extra_pos",position);
		matchFrag.setArguments(args);
		mFragmentList.put(position, matchFrag);
		return matchFrag;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		MatchRoom match = matchArrayList.get(position);
		// Joins the two team names, e.g. "India vs Australia".
		return match.getTeam1() + " vs " + match.getTeam2();
	}
		
	@Override
	public int getCount() {
		return matchArrayList.size();
	}

	// Forces the pager to recreate its fragments whenever the data set changes
	@Override
	public int getItemPosition(Object object) {
		return FragmentStatePagerAdapter.POSITION_NONE;
	}
	
}
