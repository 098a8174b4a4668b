/*
 * Shows a permission prompt whose texts, icon and button actions come from a
 * PermissionDialogBuilder. The builder sets the builder field before the dialog is shown.
 * onViewCreated looks up the views, copies non-empty texts over the layout's defaults, hides the
 * icon when none is given and wires both buttons. onResume stretches the window to full width each
 * time the dialog resumes.
 */
package com.alderen.cleaner.ui.fragment.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.boosterandcleaner.elf.magic.R;

public class PermissionDialog extends DialogFragment {

  /**
   * Set by PermissionDialogBuilder.build(); it must be non-null by onViewCreated, which reads it
   * without a check.
   */
  PermissionDialogBuilder builder;
  private TextView titleView;
  private TextView contentView;
  private ImageButton closeButton;
  private Button positiveButton;
  private ImageView iconView;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Retaining the instance keeps builder, which is not saved in any bundle here, across
    // configuration changes.
    setRetainInstance(true);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // With a null root the layout's own width and height are ignored, so onResume() sets the window size.
    View rootView = inflater.inflate(R.layout.dialog_permission_content, null);
    return rootView;
  }

  @Override public void onResume() {
    super.onResume();
    // Editing the returned attributes alone does not resize the window; setAttributes below
    // applies them, and the cast relies on the window returning WindowManager.LayoutParams.
    ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    titleView = (TextView) view.findViewById(R.id.txt_title);
    contentView = (TextView) view.findViewById(R.id.txt_content);
    closeButton = (ImageButton) view.findViewById(R.id.btn_close);
    positiveButton = (Button) view.findViewById(R.id.btn_positive);
    iconView = (ImageView) view.findViewById(R.id.img_icon);

    // A null or empty text leaves whatever the layout already shows in that view.
    setTextIfNotEmpty(titleView, builder.title);
    setTextIfNotEmpty(contentView, builder.content);
    setTextIfNotEmpty(positiveButton, builder.positiveText);

    // A null icon hides the view; setImageDrawable(null) then just clears it.
    iconView.setVisibility(builder.icon == null ? View.GONE : View.VISIBLE);
    iconView.setImageDrawable(builder.icon);

    positiveButton.setOnClickListener(v -> onPositiveClick(v));
    closeButton.setOnClickListener(v -> onNegativeClick(v));
  }

  private void onPositiveClick(View v) {
    // The dialog is dismissed first and the optional listener runs after, only when the builder
    // flag is set.
    if (builder.dismissOnPositive) {
      dismiss();
    }
    if (builder.positiveListener != null) {
      builder.positiveListener.onClick(v);
    }
  }

  private void onNegativeClick(View v) {
    // The optional listener runs first, and the close button always dismisses afterwards, unlike
    // the positive button.
    if (builder.negativeListener != null) {
      builder.negativeListener.onClick(v);
    }
    dismiss();
  }

  /**
   * TextUtils.isEmpty treats both null and zero-length text as empty.
   */
  private static void setTextIfNotEmpty(TextView textView, CharSequence text) {
    if (!TextUtils.isEmpty(text)) {
      textView.setText(text);
    }
  }
}
