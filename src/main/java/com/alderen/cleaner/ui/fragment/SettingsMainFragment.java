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

/**
 * Settings menu. In the shown code, only back and the data entry act.
 */
public class SettingsMainFragment extends BaseFragment {

    @BindView protected Switch mSwitchJunk;
    @BindView protected Switch mSwitchBoost;
    @BindView protected ImageView mBtnAddShortcut;


    public static SettingsMainFragment newInstance() {
        Bundle args = new Bundle();
        SettingsMainFragment fragment = new SettingsMainFragment();
        fragment.g(args);
        return fragment;
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_main, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick protected void backClicked() {
        p().b();
    }

    @OnCheckedChanged protected void junkSwitch() {
    }

    @OnCheckedChanged protected void boostSwitch() {
    }

    @OnClick protected void openDataSettings() {
        // The data screen replaces main_fragment. The cast selects the String overload of a for
        // the null argument.
        p().a().b(R.id.main_fragment, SettingsDataFragment.newInstance()).a((String) null).a();
    }

    @OnClick protected void addShortCut() {
    }

    @OnClick protected void aboutClicked() {
    }
}
