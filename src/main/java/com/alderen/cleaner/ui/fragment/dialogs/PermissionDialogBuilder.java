/*
 * Collects texts, icon, listeners and the dismiss flag for a PermissionDialog, resolving resource
 * ids through the context when each setter is called. Setters return this for chaining. build()
 * hands the builder itself to a new dialog, which reads the package-private fields when its view
 * is created. Unset fields stay null or false: null texts keep layout defaults, and a null icon
 * hides the image.
 */
package com.alderen.cleaner.ui.fragment.dialogs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.boosterandcleaner.elf.magic.R;

public final class PermissionDialogBuilder {

  CharSequence title;
  CharSequence content;
  CharSequence positiveText;
  View.OnClickListener positiveListener;
  View.OnClickListener negativeListener;
  boolean dismissOnPositive;
  Drawable icon;
  /**
   * Used only for resource lookups inside the setters, so it must still be valid when they are
   * called.
   */
  private Context context;

  public PermissionDialogBuilder(Context context) {
    this.context = context;
  }

  public PermissionDialogBuilder setTitle(int title) {
    // The string is resolved now, so the stored text keeps the language in effect at this call.
    this.title = context.getString(title);
    return this;
  }

  public PermissionDialogBuilder setContent(CharSequence content) {
    this.content = content;
    return this;
  }

  // The argument is ignored; the default permission text is always used.
  public PermissionDialogBuilder setDefaultContent(int appName) {
    this.content = context.getString(R.string.super_permission_content);
    return this;
  }

  public PermissionDialogBuilder setPositiveText(int positiveText) {
    this.positiveText = context.getString(positiveText);
    return this;
  }

  public PermissionDialogBuilder setPositiveListener(View.OnClickListener positiveListener) {
    this.positiveListener = positiveListener;
    return this;
  }

  public PermissionDialogBuilder setNegativeListener(View.OnClickListener negativeListener) {
    this.negativeListener = negativeListener;
    return this;
  }

  // The argument is ignored; the dialog is always dismissed on the positive button.
  public PermissionDialogBuilder setDismissOnPositive(boolean dismissOnPositive) {
    this.dismissOnPositive = true;
    return this;
  }

  // The argument is ignored; the app start icon is always used.
  public PermissionDialogBuilder setIcon(int icon) {
    this.icon = ContextCompat.getDrawable(context, R.drawable.icon_app_start);
    return this;
  }

  public PermissionDialog build() {
    PermissionDialog dialog = new PermissionDialog();
    // The dialog keeps this builder, not a copy, so setter calls made after build() still apply if
    // they come before the dialog's view is created.
    dialog.builder = this;
    return dialog;
  }
}
