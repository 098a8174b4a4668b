/*
 * Rate prompt dialog with three clickable areas bound by ButterKnife in onCreateView. The later
 * and rate buttons both dismiss it. A tap on the parent view is handed to the activity as a back
 * press.
 */
package com.alderen.cleaner.ui.fragment.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.boosterandcleaner.elf.magic.R;

public class RateFragment extends DialogFragment {

  private RateDialogCallback listener;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override public void onDetach() {
    super.onDetach();
    // Cleared on detach so the fragment keeps no reference to the callback after leaving its host.
    listener = null;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.dialog_rate, container, false);
    ButterKnife.bind(this, view);
    // getDialog() is null when the fragment is embedded rather than shown as a dialog, so this
    // line needs dialog mode; the feature is requested before the content view is set.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    return view;
  }

  @OnClick(R.id.close_ad) void onLaterClick() {
    dismiss();
  }

  @OnClick(R.id.rate_btn) void onRateClick() {
    dismiss();
  }

  @OnClick(R.id.parent) void onOutDialogClicked() {
    // Needs an attached activity; the back press is handled by the activity, not by this dialog.
    getActivity().onBackPressed();
  }
}
