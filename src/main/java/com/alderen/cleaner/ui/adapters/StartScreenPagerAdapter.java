/*
 * Fragment pager for the start flow, holding three fragments in fixed order: terms and conditions,
 * intro, then quiz. All three are created once in the constructor, and getItem returns the same
 * instance for a given position.
 */
package com.alderen.cleaner.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alderen.cleaner.ui.fragment.startscreen.IntroFragment;
import com.alderen.cleaner.ui.fragment.startscreen.QuizFragment;
import com.alderen.cleaner.ui.fragment.startscreen.TermsAndConditionsFragment;

import java.util.ArrayList;
import java.util.List;

public final class StartScreenPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public StartScreenPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragments = new ArrayList<>();
        this.fragments.add(new TermsAndConditionsFragment());
        this.fragments.add(new IntroFragment());
        this.fragments.add(new QuizFragment());
    }

    @Override
    public final Fragment getItem(int position) {
        // Returns the pre-built instance; FragmentPagerAdapter calls getItem only when no fragment
        // for that position is already attached.
        return this.fragments.get(position);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }
}
