/*
 * Shows a policy page in a web view inside a title-less dialog. newInstance() creates it with an
 * empty argument bundle. onCreateView inflates the layout and binds the web view and the close
 * click, and onViewCreated then sets up and loads the web view. onCreateDialog removes the title
 * bar, and only the close control dismisses the dialog.
 */
package com.alderen.cleaner.ui.fragment.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.boosterandcleaner.elf.magic.R;

public class DialogPolicy extends DialogFragment {

  @BindView(R.id.policies_web_view) protected WebView mWebView;

  /**
   * An empty bundle is still set, so getArguments() returns a bundle rather than null.
   */
  public static DialogPolicy newInstance() {
    Bundle args = new Bundle();
    DialogPolicy fragment = new DialogPolicy();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_policies, container, false);
    // Binding must happen here because onViewCreated, which runs next, dereferences mWebView.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Both clients are attached before loadUrl, so the first page load already goes through them.
    mWebView.setWebViewClient(new PolicyWebViewClient(this));
    mWebView.setWebChromeClient(new WebChromeClient());
    mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.getSettings().setUseWideViewPort(true);
    mWebView.getSettings().setDisplayZoomControls(false);
    // The package name is appended straight to whatever ServerUrl.of returns; no separator is
    // added here.
    mWebView.loadUrl(com.alderen.cleaner.web.ServerUrl.of("http://legal.example/") + getContext().getPackageName());
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // requestWindowFeature only works before the dialog's content view is set, so it is called
    // right after the dialog is created and before the fragment adds its view.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Back presses and outside touches do not dismiss it; only the close button does.
    // Set on the fragment: it hands its own flag to the dialog once the dialog is created.
    setCancelable(false);
    return dialog;
  }

  /**
   * Reached through the close button's binding; dismiss() removes the dialog fragment.
   */
  @OnClick(R.id.close) protected void close() {
    dismiss();
  }
}
