package com.alderen.cleaner.ui.fragment;

import android.util.Log;
import android.view.View;

import com.alderen.cleaner.web.model.AppListInfoResponse;

import d.ax;
import d.k;

import java.util.List;

final class TopAppsLoadCallback implements k<AppListInfoResponse> {

    private TopAppsFragment fragment;

    TopAppsLoadCallback(TopAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(ax<AppListInfoResponse> response) {
        // Returns without touching any view while fragment.s() is false.
        if (!fragment.s()) {
            return;
        }

        // Hidden on every path below, whether items arrive or not.
        fragment.progressBar.setVisibility(View.INVISIBLE);

        if (response == null) {
            fragment.noAppsTextView.setVisibility(View.VISIBLE);
            return;
        }

        AppListInfoResponse result = response.b();
        if (result != null && !response.a() && result.success) {
            fragment.noAppsTextView.setVisibility(View.VISIBLE);
            return;
        }

        if (result == null) {
            fragment.noAppsTextView.setVisibility(View.VISIBLE);
            return;
        }

        // Null and empty data both show noAppsTextView and leave the adapter's items unchanged.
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

        fragment.adapter.setItems(list);
        fragment.adapter.notifyDataSetChanged();
    }

    /**
     * On error the adapter keeps its previous items; only the two views change.
     */
    @Override
    public final void a(Throwable err) {
        Log.e(TopAppsFragment.TAG, err.toString());
        fragment.progressBar.setVisibility(View.INVISIBLE);
        fragment.noAppsTextView.setVisibility(View.VISIBLE);
    }
}
