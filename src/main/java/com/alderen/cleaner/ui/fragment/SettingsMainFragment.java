/*
 * Shows the main settings screen with junk and boost switches, a shortcut image, a data entry and
 * an about title. Back pops the back stack and the data entry opens SettingsDataFragment.
 */
package com.alderen.cleaner.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.boosterandcleaner.elf.magic.R;

public class SettingsMainFragment extends BaseFragment {

    @BindView(R.id.sw_junk) protected Switch mSwitchJunk;
    @BindView(R.id.sw_boost) protected Switch mSwitchBoost;
    @BindView(R.id.img_add_shortcut) protected ImageView mBtnAddShortcut;


    /**
     * Arguments are empty; nothing is read back from them.
     */
    public static SettingsMainFragment newInstance() {
        Bundle args = new Bundle();
        SettingsMainFragment fragment = new SettingsMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_main, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.back) protected void backClicked() {
        getFragmentManager().popBackStack();
    }

    @OnCheckedChanged(R.id.sw_junk) protected void junkSwitch() {
    }

    @OnCheckedChanged(R.id.sw_boost) protected void boostSwitch() {
    }

    @OnClick(R.id.ll_data) protected void openDataSettings() {
        // The data screen replaces main_fragment, on the back stack.
        getFragmentManager().beginTransaction().replace(R.id.main_fragment, SettingsDataFragment.newInstance()).addToBackStack(null).commit();
    }

    @OnClick(R.id.img_add_shortcut) protected void addShortCut() {
    }

    @OnClick(R.id.tv_about_title) protected void aboutClicked() {
    }
}
