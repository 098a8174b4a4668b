/*
 * Lists the age and gender kept in PreferenceStore, treating an empty string as unset, and lets
 * the user remove either one. At creation, rows with unset values are hidden. edit toggles each
 * row between its value text and a delete button. delete clears the stored value, hides the row,
 * and refreshes the divider and the empty message through updateEmptyState.
 */
package com.alderen.cleaner.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.util.PreferenceStore;

public class SettingsDataFragment extends BaseFragment {

    @BindView(R.id.tv_age) protected TextView tvAge;
    @BindView(R.id.tv_gender) protected TextView tvGender;
    @BindView(R.id.btn_delete_age) protected ImageView btnDeleteAge;
    @BindView(R.id.btn_delete_gender) protected ImageView btnDeleteGender;
    @BindView(R.id.ll_age) protected RelativeLayout llAge;
    @BindView(R.id.ll_gender) protected RelativeLayout llGender;
    @BindView(R.id.divider) protected View divider;
    @BindView(R.id.tv_empty) protected TextView tvEmpty;

    /**
     * True while the delete buttons replace the value texts; toggled by edit.
     */
    private boolean editing = false;

    /**
     * Arguments are empty; the fragment reads its data from preferences instead.
     */
    public static SettingsDataFragment newInstance() {
        Bundle args = new Bundle();
        SettingsDataFragment fragment = new SettingsDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_data, container, false);
        ButterKnife.bind(this, view);

        // Example: a stored age with an empty gender leaves only the age row, so updateEmptyState
        // hides the divider and leaves the empty message as it was.
        String age = PreferenceStore.getAge(getContext());
        String gender = PreferenceStore.getGender(getContext());
        if (age.isEmpty()) {
            llAge.setVisibility(View.GONE);
        } else {
            tvAge.setText(age);
        }
        if (gender.isEmpty()) {
            llGender.setVisibility(View.GONE);
        } else {
            tvGender.setText(gender);
        }

        updateEmptyState();

        return view;
    }

    private void updateEmptyState() {
        // The divider shows only when both rows are visible. Both checks are always evaluated,
        // since & does not short-circuit.
        if (llAge.getVisibility() == View.VISIBLE & llGender.getVisibility() == View.VISIBLE) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }

        // The empty message is shown when both rows are gone, but it is never hidden here, so
        // otherwise it keeps the visibility the layout gave it.
        if (llAge.getVisibility() == View.GONE & llGender.getVisibility() == View.GONE) {
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.back) protected void back() {
        getFragmentManager().popBackStack();
    }

    @OnClick(R.id.edit) protected void edit() {
        // Only the value texts and delete buttons switch. Rows hidden by a delete stay hidden in
        // both modes.
        if (!editing) {
            tvAge.setVisibility(View.GONE);
            tvGender.setVisibility(View.GONE);
            btnDeleteAge.setVisibility(View.VISIBLE);
            btnDeleteGender.setVisibility(View.VISIBLE);
            editing = true;
        } else {
            tvAge.setVisibility(View.VISIBLE);
            tvGender.setVisibility(View.VISIBLE);
            btnDeleteAge.setVisibility(View.GONE);
            btnDeleteGender.setVisibility(View.GONE);
            editing = false;
        }
    }

    /**
     * Clears the stored value to empty, the same form onCreateView treats as unset, so the row
     * stays hidden on the next visit.
     */
    @OnClick({R.id.btn_delete_age, R.id.btn_delete_gender}) protected void delete(View v) {
        switch (v.getId()) {
            case R.id.btn_delete_age:
                PreferenceStore.setAge(getContext(), "");
                llAge.setVisibility(View.GONE);
                break;
            case R.id.btn_delete_gender:
                PreferenceStore.setGender(getContext(), "");
                llGender.setVisibility(View.GONE);
                break;
        }

        updateEmptyState();
    }
}
