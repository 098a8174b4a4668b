/*
 * Connects a DialogPolicy to its inflated view. The constructor stores the web view in the
 * fragment and wires the close view to close(), and unbind() reverses both. unbind() may run once;
 * a second call throws IllegalStateException.
 */
package com.alderen.cleaner.ui.fragment.dialogs;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class DialogPolicy_ViewBinding implements Unbinder {
  private DialogPolicy target;

  private View closeView;

  public DialogPolicy_ViewBinding(final DialogPolicy target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the quoted text names the member
    // in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.policies_web_view, "field 'mWebView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new PolicyCloseClickListener(this, target));
  }

  @Override
  public void unbind() {
    DialogPolicy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
