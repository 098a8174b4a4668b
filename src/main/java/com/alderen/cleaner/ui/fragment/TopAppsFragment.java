/*
 * Shows a list of apps fetched from a web API, and opens an app's link when its row is tapped.
 * onViewCreated attaches a TopAppsAdapter whose click listener is openAppLink. When DisplayUtils
 * reports the feature enabled, it shows the progress bar and requests the list for a date derived
 * from a stored timestamp, passing the result to TopAppsLoadCallback. Otherwise it shows the "no
 * apps" text.
 */
package com.alderen.cleaner.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.ui.adapters.TopAppsAdapter;
import com.alderen.cleaner.util.DisplayUtils;
import com.alderen.cleaner.web.AppsApiFactory;
import com.alderen.cleaner.web.model.AppInfo;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class TopAppsFragment extends BaseFragment {
	public static final String TAG = TopAppsFragment.class.getName();

	@BindView(R.id.list_apps)
	protected RecyclerView appsRecyclerView;
	@BindView(R.id.progress)
	protected ProgressBar progressBar;
	@BindView(R.id.txt_no_apps)
	protected TextView noAppsTextView;

	/**
	 * Package-visible and created in onViewCreated, with openAppLink as its row click listener.
	 */
	TopAppsAdapter adapter;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_top_apps, container, false);
		ButterKnife.bind(this, v);
		return v;
	}

	@OnClick(R.id.rl_back)
	protected void back() {
		getFragmentManager().popBackStack();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		appsRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
		// Declares that the list's size can change with its content, which suits a list whose rows
		// arrive after the network call.
		appsRecyclerView.setHasFixedSize(false);
		adapter = new TopAppsAdapter();
		adapter.setClickListener(this::openAppLink);
		appsRecyclerView.setAdapter(adapter);

		if (DisplayUtils.isTopAppsEnabled(getActivity())) {
			progressBar.setVisibility(View.VISIBLE);
			// Formatting the date in US/Pacific makes the requested day independent of the device
			// time zone; an instant at 03:00 UTC on the 10th is sent as the 9th.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			format.setTimeZone(TimeZone.getTimeZone("US/Pacific"));
			String date = format.format(DisplayUtils.getTopAppsTimestamp(getActivity()));
			date = TextUtils.isEmpty(date) ? "" : date;

			// The request runs asynchronously; TopAppsLoadCallback is given this fragment to
			// handle the response.
			AppsApiFactory.getAppsApi().getAppsListInfo(date).enqueue(new TopAppsLoadCallback(this));
		} else {
			// INVISIBLE keeps the progress bar's space in the layout while the empty message is
			// shown.
			progressBar.setVisibility(View.INVISIBLE);
			noAppsTextView.setVisibility(View.VISIBLE);
		}
	}

	private void openAppLink(AppInfo appInfo) {
		// resolveActivity checks that some activity can open the link before startActivity, which
		// would otherwise throw when none exists; without one the user gets a toast.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appInfo.link));
		if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
			startActivity(intent);
		} else {
			Toast.makeText(getActivity(), "No Intent available to handle action", Toast.LENGTH_LONG).show();
		}
	}
}
