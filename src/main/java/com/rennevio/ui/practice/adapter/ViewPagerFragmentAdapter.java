/*
 * Feeds a FragmentStatePagerAdapter from a fragment list and an array of titles held by reference.
 * Page i uses fragments.get(i) and titles[i], so titles needs an entry for every page shown.
 * clear() empties the caller's own list; the pager sees that only after notifyDataSetChanged.
 */
package com.rennevio.ui.practice.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pager-Adapter for {@link Fragment}.
 */
public class ViewPagerFragmentAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public ViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> frags, String[] titles) {
        super(fm);

        this.fragments = frags;
        this.titles = titles;

        notifyDataSetChanged();
    }

    public void clear() {
        if (fragments != null) {
            fragments.clear();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged, so all
     * pages are rebuilt from the current list.
     */
    @Override
    public int getItemPosition ( Object object) {
        return POSITION_NONE ;
    }
}
