/*
 * Supplies a fixed list of BaseFragment pages to a ViewPager; each position indexes straight into
 * the list, so page order is list order.
 */
package com.galtedex.notebook.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtedex.notebook.ui.base.BaseFragment;

import java.util.List;

public class MyFragmentsAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference rather than copied, so the caller's list decides the page count.
     */
    private List<BaseFragment> fragments;

    public MyFragmentsAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
