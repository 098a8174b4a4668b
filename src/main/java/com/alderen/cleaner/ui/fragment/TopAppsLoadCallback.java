/*
 * Retrofit callback that fills the top-apps list from the server reply. While the fragment is
 * added, a response hides the progress bar; a null response, a null or unsuccessful body, or a
 * null or empty data list then shows the no-apps label. Only a non-empty list reaches the adapter,
 * with the label hidden. A network failure logs the error, hides the progress bar and shows the
 * label.
 */
package com.alderen.cleaner.ui.fragment;

import android.util.Log;
import android.view.View;

import com.alderen.cleaner.web.model.AppListInfoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

final class TopAppsLoadCallback implements Callback<AppListInfoResponse> {

    private TopAppsFragment fragment;

    TopAppsLoadCallback(TopAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call<AppListInfoResponse> call, Response<AppListInfoResponse> response) {
        // Returns without touching any view while fragment.isAdded() is false.
        if (!fragment.isAdded()) {
            return;
        }

        fragment.progressBar.setVisibility(View.INVISIBLE);

        if (response == null) {
            fragment.noAppsTextView.setVisibility(View.VISIBLE);
            return;
        }

        AppListInfoResponse result = response.body();
        // A body whose success flag is false, or an HTTP error that still carries a body, counts
        // as no apps; a null body is handled by the next check.
        if (result != null && (!response.isSuccessful() || !result.success)) {
            fragment.noAppsTextView.setVisibility(View.VISIBLE);
            return;
        }

        if (result == null) {
            fragment.noAppsTextView.setVisibility(View.VISIBLE);
            return;
        }

        List list = result.data;
        if (list == null) {
            fragment.noAppsTextView.setVisibility(View.VISIBLE);
            return;
        }

        Log.d("Sdadsawqeqw", "list = " + list.size());
        if (list.isEmpty()) {
            fragment.noAppsTextView.setVisibility(View.VISIBLE);
            return;
        }
        fragment.noAppsTextView.setVisibility(View.INVISIBLE);

        fragment.adapter.setApps(list);
        // Called after setApps so the list rebinds to the new data.
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onFailure(Call<AppListInfoResponse> call, Throwable err) {
        Log.e(TopAppsFragment.TAG, err.toString());
        fragment.progressBar.setVisibility(View.INVISIBLE);
        fragment.noAppsTextView.setVisibility(View.VISIBLE);
    }
}
