/*
 * Side-drawer menu that turns clicks on its four rows into DrawerItem values posted on the default
 * EventBus, leaving the response to whichever subscriber listens for them. The rate-us row is
 * hidden when the stored referrer string is empty.
 */
package com.alderen.cleaner.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.util.PreferenceStore;

import org.greenrobot.eventbus.EventBus;

public class DrawerFragment extends BaseFragment {

    @BindView(R.id.ll_rate_us)
    protected ViewGroup llRateUs;

    public static DrawerFragment newInstance() {
        Bundle args = new Bundle();

        DrawerFragment fragment = new DrawerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drawer, container, false);
        ButterKnife.bind(this, view);

        // A GONE row cannot be clicked, so RATE_US is posted only when a referrer is stored.
        if (PreferenceStore.getReferrer(getContext()).isEmpty()) {
            llRateUs.setVisibility(View.GONE);
        }

        return view;
    }

    @OnClick({
            R.id.ll_update,
            R.id.ll_storage,
            R.id.ll_rate_us,
            R.id.ll_settings})
    protected void onDrawerItemsClick(final View v) {
        // Any id other than the four listed falls through the switch and posts nothing.
        switch (v.getId()) {
            case R.id.ll_update:
                EventBus.getDefault().post(DrawerItem.CHECK_UPDATE);
                break;

            case R.id.ll_storage:
                EventBus.getDefault().post(DrawerItem.STORAGE);
                break;

            case R.id.ll_rate_us:
                EventBus.getDefault().post(DrawerItem.RATE_US);
                break;

            case R.id.ll_settings:
                EventBus.getDefault().post(DrawerItem.SETTINGS);
                break;
        }
    }

}
