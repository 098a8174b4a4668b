/*
 * Scans app caches and lets the user clear them, showing progress as per-package results arrive
 * over EventBus. The fragment registers with EventBus in onAttach. Each package event adds a
 * selected item to the CacheAdapter and grows its totalSize, and a ScanFinishedEvent swaps the
 * progress view for the list and the clean button. Pressing clean checks accessibility permission,
 * then picks one of three paths by API level and locale: the bound CleanCacheService2 with the
 * selected entries, cleanCacheWithoutService, or cleanCacheLegacy. Permission requests set flags
 * that onStart reads to log the outcome and then clears.
 */
package com.alderen.cleaner.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.device.ram.AccessibilityForceService;
import com.alderen.cleaner.device.ram.AppEntry;
import com.alderen.cleaner.device.storage.CleanCacheService2;
import com.alderen.cleaner.device.storage.PackageCacheInfo;
import com.alderen.cleaner.ui.adapters.CacheAdapter;
import com.alderen.cleaner.ui.fragment.dialogs.PermissionDialog;
import com.alderen.cleaner.ui.fragment.dialogs.PermissionDialogBuilder;
import com.alderen.cleaner.util.PermissionType;
import com.alderen.cleaner.util.PreferenceStore;
import com.alderen.cleaner.util.ServiceUtils;
import com.alderen.cleaner.util.StorageUtils;
import com.alderen.cleaner.cache.model.ScanFinishedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CleanFragment extends BaseFragment {

    @BindView(R.id.tv_size)
    protected TextView tvSize;
    @BindView(R.id.tv_sign)
    protected TextView tvSign;
    @BindView(R.id.tv_processing)
    protected TextView tvProcessing;
    @BindView(R.id.tv_package)
    protected TextView tvPackage;
    @BindView(R.id.selected_size)
    protected TextView tvSelectedSize;
    @BindView(R.id.selected_layout)
    protected RelativeLayout selectedLayout;
    @BindView(R.id.progress)
    protected ProgressBar progress;
    @BindView(R.id.progress_layout)
    protected ConstraintLayout progressLayout;
    @BindView(R.id.clean_cache_button)
    protected TextView cleanCacheButton;
    @BindView(R.id.rv_cache_apps)
    protected RecyclerView rvCacheAppsToClean;

    /**
     * Set when the accessibility settings screen is opened; onStart logs whether the permission
     * was granted and resets it.
     */
    private boolean accessibilityRequested;
    /**
     * Set by either button of the overlay dialog. While true, cleanCache skips the overlay dialog.
     * onStart clears it after logging, so returning from the settings screen without the
     * permission shows the dialog again on the next click.
     */
    private boolean overlayRequested;
    /**
     * Holds every scanned item. Its totalSize is the running sum of their cache sizes and feeds
     * the size labels, the result screens and the zero check in cleanCache.
     */
    CacheAdapter cacheAdapter;
    private boolean cacheLoaded = false;
    /**
     * Counts package events shown on the bar. It stops at 100, so later events no longer move the
     * bar.
     */
    private int progressCount = 0;
    private boolean useCacheService = false;
    /**
     * cleanCache calls startCleaning on this on the API 23+ service path whenever overlay
     * permission is granted, so it must be non-null by then.
     */
    CleanCacheService2 cleanService;
    /**
     * onStop unbinds only when this flag and cleanService are both set, then clears the flag.
     */
    boolean bound;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clean, container, false);
        ButterKnife.bind(this, view);

        // The service path is enabled only when the locale language is exactly "en". Other
        // languages use cleanCacheWithoutService on API 23 and up.
        if (ServiceUtils.getLocale(getContext()).getLanguage().equals("en")) {
            useCacheService = true;
        }
        // A stored value of -1 marks the first pass through this check. It is replaced by 0 and
        // the rating dialog is switched on, so the block runs once per stored state; the same
        // block repeats in cleanCache.
        if (PreferenceStore.getCancelRateTime(getContext()) == -1) {
            PreferenceStore.setCancelRateTime(getContext(), 0);
            PreferenceStore.setShowRateDialog(getContext(), true);
            android.support.asynclayoutinflater.R.logEvent("accessibility_overlay");
        }

        // The service is started as well as bound, so it keeps running after onStop unbinds it.
        // BIND_AUTO_CREATE creates it if startService has not done so yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (useCacheService) {
                final Context context = getContext();
                Intent serviceIntent = new Intent(context, CleanCacheService2.class);
                context.startService(serviceIntent);

                context.bindService(serviceIntent,
                                    serviceConnection,
                                    Context.BIND_AUTO_CREATE);
            }

        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts empty and is filled only by package events, so the list stays empty
        // until the scan reports.
        cacheAdapter = new CacheAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        CacheAdapter adapter = cacheAdapter;

        RecyclerView recyclerView = rvCacheAppsToClean;
        recyclerView.setLayoutManager(layoutManager);
        adapter.showSize = true;
        adapter.cleanMode = true;
        adapter.setListener((item, b, pos) -> {
            onCacheItemChecked(item, b, pos);
        });
        recyclerView.setAdapter(adapter);
        // Until ScanFinishedEvent arrives only the progress layout is shown. The list and clean
        // button are GONE, so cleanCache cannot be clicked mid-scan.
        progressLayout.setVisibility(View.VISIBLE);
        rvCacheAppsToClean.setVisibility(View.GONE);
        cleanCacheButton.setVisibility(View.GONE);
        registerStorageListener();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The service is started only when it is not already running. This happens in onCreate,
        // before any view exists.
        if (!ServiceUtils.isServiceRunning(getContext(), AccessibilityForceService.class)) {
            Intent serviceIntent = new Intent(getContext(), AccessibilityForceService.class);
            getContext().startService(serviceIntent);
        }
    }

    /**
     * Initialised with the instance, so it is ready before onCreateView binds with it and onStop
     * unbinds with it.
     */
    private final ServiceConnection serviceConnection = new CleanServiceConnection(this);


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScanFinishedEvent event) {
        // Events can arrive while isAdded() is false. The views are then left untouched.
        if (!isAdded()) {
            return;
        }
        cacheLoaded = true;
        progressLayout.setVisibility(View.GONE);
        rvCacheAppsToClean.setVisibility(View.VISIBLE);
        cleanCacheButton.setVisibility(View.VISIBLE);
        tvProcessing.setText("Cache Freeable");
        // Fills the bar however many package events moved it; for example, 40 events leave it at
        // 40 until this sets it to the maximum.
        progress.setProgress(progress.getMax());

        // This is the first size display that includes the last package, because
        // onPackageCacheEvent shows the total before adding its own item.
        setSizeText(tvSize, tvSign, cacheAdapter.totalSize);
        tvPackage.setVisibility(View.GONE);
        // Every scanned item is selected when added, so the selected amount starts equal to the
        // full total.
        tvSelectedSize.setText(StorageUtils.formatSize(cacheAdapter.totalSize, 1, " "));
        selectedLayout.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPackageCacheEvent(android.support.asynclayoutinflater.R event) {
        if (!isAdded()) {
            return;
        }
        tvPackage.setText(event.info.packageName);
        // Example: the 101st and later events leave progressCount at 100 and do not touch the bar.
        if (progressCount < 100) {
            progressCount++;
            progress.setProgress(progressCount);
        }
        // Shows the total before this package's size is added below; the label catches up on the
        // next event.
        setSizeText(tvSize, tvSign, cacheAdapter.totalSize);
        PackageCacheInfo item = event.info;
        CacheAdapter adapter = cacheAdapter;
        // Every item arrives selected, so by default it is cleaned and counted. The adapter's
        // total grows before the item is added.
        item.selected = true;
        adapter.totalSize += item.cacheSize;
        adapter.addItem(item);
        rvCacheAppsToClean.scrollToPosition(0);
    }

    /**
     * Reformats the adapter's current totalSize with one decimal and a space separator into the
     * selected-size label whenever the adapter's listener fires.
     */
    private void onCacheItemChecked(PackageCacheInfo info, boolean b, int position) {
        tvSelectedSize.setText(StorageUtils.formatSize(cacheAdapter.totalSize, 1, " "));

    }

    @OnClick(R.id.clean_cache_button)
    protected void cleanCache() {
        // Accessibility is checked first on every path, including the legacy and non-service ones;
        // without it only the dialog is shown.
        if (!PermissionType.ACCESSIBILITY.isGranted(getActivity())) {
            showPermissionDialog(PermissionType.ACCESSIBILITY);
            return;
        }
        // Zero means nothing was scanned or every package reported a zero size. A toast then
        // replaces any cleaning.
        if (cacheAdapter.totalSize == 0) {
            Toast.makeText(getContext(), getString(R.string.clean_no_apps), Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // A separate list is taken, so the branches below work on a snapshot of the adapter's
        // items.
        final ArrayList<PackageCacheInfo> itemsToClean = new ArrayList<>();
        List<PackageCacheInfo> infos = cacheAdapter.getItems();
        itemsToClean.addAll(infos);

        List<AppEntry> appEntries = new ArrayList<>();
        // Only selected items become AppEntry objects for the service. cleanCacheWithoutService
        // and cleanCacheLegacy receive the full list.
        for (PackageCacheInfo info : itemsToClean) {
            AppEntry entry = new AppEntry();
            entry.setPackageName(info.packageName);
            entry.setSize(info.cacheSize);
            if (info.selected) appEntries.add(entry);
        }

        // API 23+ with useCacheService uses the bound service; API 23+ otherwise uses
        // cleanCacheWithoutService; older releases use cleanCacheLegacy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (useCacheService) {
                if (PreferenceStore.getCancelRateTime(getContext()) == -1) {
                    PreferenceStore.setCancelRateTime(getContext(), 0);
                    PreferenceStore.setShowRateDialog(getContext(), true);
                    android.support.asynclayoutinflater.R.logEvent("accessibility_overlay");
                }
                //if overlay permission not granted - request it
                if (!overlayRequested && !PermissionType.OVERLAY.isGranted(getActivity())) {
                    showPermissionDialog(PermissionType.OVERLAY);

                } else {
                    // Reached when overlay was already requested or is granted. If it was
                    // requested but is still not granted, the result screen opens with the scanned
                    // total and nothing is cleaned. If it is granted, startCleaning receives the
                    // selected entries.
                    if (overlayRequested & !PermissionType.OVERLAY.isGranted(getContext())) {
                        // Formats the total with one decimal into two parts, which become the
                        // result screen's two size strings.
                        String[] arr = StorageUtils.formatSizeParts(cacheAdapter.totalSize, 1);

                        // Popping this entry before adding the next screen means Back from there
                        // skips this fragment.
                        getFragmentManager().popBackStack();
                        getFragmentManager().beginTransaction()
                                .addToBackStack(null)
                                .replace(R.id.main_fragment, ResultFragment.newInstance(getString(R.string.clean), arr[0], arr[1]))
                                .commit();
                    } else cleanService.startCleaning(appEntries, new CleanFinishCallback(this));
                }
            } else {
                cleanCacheWithoutService(itemsToClean);
            }

        } else cleanCacheLegacy(itemsToClean);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Both checks must pass. After unbinding, bound is cleared so a later onStop does not
        // unbind twice.
        if (bound && cleanService != null) {
            Log.e("MyTest", "Unbind Clean Cache Service");
            getContext().unbindService(serviceConnection);
            bound = false;
        }
    }

    private void showPermissionDialog(PermissionType type) {
        // Accessibility and overlay share one title and text. The text includes the OS release and
        // the size currently shown in tvSize and tvSign.
        final PermissionDialog dialog = new PermissionDialogBuilder(getActivity())
                .setTitle(R.string.permission_dialog_title_boost)
                .setContent(getString(R.string.permission_dialog_content_boost,
                              Build.VERSION.RELEASE, tvSize.getText() + " " +
                              tvSign.getText()))
                .setPositiveText(R.string.permission_dialog_enable_boost)
                .setDismissOnPositive(true)
                .setNegativeListener(view -> onPermissionEnable(type, view))
                .setPositiveListener(view -> onPermissionOpen(type, view))
                .build();

        dialog.show(getChildFragmentManager(), PermissionDialog.class.getName());
    }

    /**
     * Runs for the negative button. Only the overlay case records anything, letting the next
     * cleanCache skip the overlay dialog. The accessibility case changes nothing, so its dialog
     * returns on the next click.
     */
    private void onPermissionEnable(PermissionType type, View view) {
        switch (type) {
            case ACCESSIBILITY:
                break;
            case OVERLAY:
                overlayRequested = true;
                break;
        }
    }

    private void onPermissionOpen(PermissionType type, View view) {
        switch (type) {
            case OVERLAY:
                // Opens the system overlay permission screen for this app, addressed by a package:
                // URI.
                Intent i = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                                      Uri.parse("package:" + getActivity().getPackageName()));
                startActivity(i);
                // onStart() reads this flag to report the outcome once, then clears it.
                overlayRequested = true;
                break;

            case ACCESSIBILITY:
                // Opens the general accessibility settings. The flag lets onStart log the result
                // when the user comes back.
                startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
                accessibilityRequested = true;
                break;
        }
    }

    @Override
    public final void onDetach() {
        // Pairs with the registration in onAttach, so no events reach a detached fragment.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // Registers before any view exists; onDetach undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Each flag is logged at most once per request, because it is cleared right after.
        if (accessibilityRequested) {
            if (PermissionType.ACCESSIBILITY.isGranted(getActivity())) {
                android.support.asynclayoutinflater.R.logEvent("PERMISSION_ACCESSIBILITY_GRANTED");
            } else {
                android.support.asynclayoutinflater.R.logEvent("PERMISSION_ACCESSIBILITY_NOT_GRANTED");
            }
            accessibilityRequested = false;
        }
        if (overlayRequested) {
            if (PermissionType.OVERLAY.isGranted(getActivity())) {
                android.support.asynclayoutinflater.R.logEvent("PERMISSION_OVERLAY_GRANTED");
            } else {
                android.support.asynclayoutinflater.R.logEvent("PERMISSION_OVERLAY_NOT_GRANTED");
            }
            overlayRequested = false;
        }
    }

    @OnClick(R.id.rl_back)
    protected void back() {
        getFragmentManager().popBackStack();
    }

    /**
     * Used below API 23. Clears caches through ServiceUtils.clearCacheLegacy and records the
     * current time in milliseconds as the last clean. It then swaps to VortexAnimationsFragment
     * with the full item list and the total size.
     */
    private void cleanCacheLegacy(ArrayList<PackageCacheInfo> infos) {
        Context mContext = getContext();

        ServiceUtils.clearCacheLegacy(mContext);

        StorageUtils.formatSizeParts(cacheAdapter.totalSize, 0);

        PreferenceStore.setLastCleanTime(mContext, System.currentTimeMillis());

        // Same pop-then-replace order as in cleanCache, so Back from the animation does not return
        // here.
        getFragmentManager().popBackStack();
        getFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.main_fragment, com.alderen.cleaner.ui.fragment.VortexAnimationsFragment
                        .newInstance(infos, cacheAdapter.totalSize))
                .commit();
    }

    /**
     * Used on API 23+ when useCacheService is false. It matches cleanCacheLegacy except that it
     * calls ServiceUtils.clearCache.
     */
    private void cleanCacheWithoutService(ArrayList<PackageCacheInfo> infos) {
        Context mContext = getContext();

        ServiceUtils.clearCache(mContext);

        StorageUtils.formatSizeParts(cacheAdapter.totalSize, 0);

        PreferenceStore.setLastCleanTime(mContext, System.currentTimeMillis());

        getFragmentManager().popBackStack();
        getFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.main_fragment,
                        VortexAnimationsFragment.newInstance(infos,
                                cacheAdapter.totalSize))
                .commit();
    }

    /**
     * Static accessor for the adapter total. It reads cacheAdapter, so onViewCreated must have run
     * first.
     */
    static long getTotalSize(CleanFragment fragment) {
        return fragment.cacheAdapter.totalSize;
    }
}
