/*
 * Supplies a ViewPager with fragments in the order they were added through addFragment. getItem
 * returns the fragment at a position and getCount returns how many were added.
 */
package com.alderen.cleaner.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

final class GalleryPagerAdapter extends FragmentPagerAdapter {
  private final List<Fragment> pages = new ArrayList();
  private final List<String> titles = new ArrayList();
  private GalleryActivity activity;

  public GalleryPagerAdapter(GalleryActivity activity, FragmentManager fm) {
    super(fm);
    this.activity = activity;
  }

  @Override
  public Fragment getItem(int position) {
    return pages.get(position);
  }

  @Override
  public int getCount() {
    return pages.size();
  }

  /**
   * Each call appends one fragment and one title, keeping both lists the same length and
   * index-aligned.
   */
  public void addFragment(Fragment page, String title) {
    pages.add(page);
    titles.add(title);
  }
}
