/*
 * Web view client for the policy page; because a client is set, links in the page load inside this
 * web view rather than leaving it.
 */
package com.alderen.cleaner.ui.fragment.dialogs;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PolicyWebViewClient extends WebViewClient {
  private DialogPolicy policy;

  PolicyWebViewClient(DialogPolicy policy) {
    this.policy = policy;
  }

  @Override public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
  }
}
