/*
 * Shows terms text in which the words "Terms" and "Privacy" are clickable, each opening the policy
 * dialog through TermsSpanClickListener, plus a checkbox that gates the continue button. With the
 * box checked, continue asks the parent StartFragment for its next page; unchecked, it shows a
 * short toast instead.
 */
package com.alderen.cleaner.ui.fragment.startscreen;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.ui.fragment.BaseFragment;

public class TermsAndConditionsFragment extends BaseFragment {
	@BindView(R.id.check_box) protected CheckBox cbAccept;
	@BindView(R.id.tv_terms) protected TextView tvTerms;

	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_terms, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		String text = getString(R.string.terms_and_conditions);
		String[] links = { "Terms", "Privacy" };

		// Makes each link word in the text clickable
		SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		// Each span covers the first match of its word. Both words must appear in the string
		// resource, since a missing one makes indexOf return -1 and setSpan rejects that range.
		for(int i = 0; i<links.length; i++) {
			ssb.setSpan(new TermsSpanClickListener(this), text.indexOf(links[i]), text.indexOf(links[i]) + links[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		tvTerms.setText(ssb);
		// LinkMovementMethod routes taps on the text to the spans, and the transparent highlight
		// hides the selection tint on a tapped link.
		tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
		tvTerms.setHighlightColor(Color.TRANSPARENT);
	}

	@OnClick(R.id.next_button)
	protected void continueClicked() {
		if(cbAccept.isChecked()) {
			((StartFragment) getParentFragment()).showNextPage();
		} else {
			Toast.makeText(getContext(), getString(R.string.toast_accept), Toast.LENGTH_SHORT).show();
		}
	}
}
