/*
 * Lists running apps with their sizes, lets the user untick entries and then boosts the ones still
 * selected. onViewCreated builds cacheItems, either at once from the running apps (Lollipop and
 * later) or through an asynchronous process load that ends in onProcessesLoaded. It sums every
 * item's dataSize into totalSize and fills the RecyclerView one second later; ticking or unticking
 * a checkbox then changes totalSize. boost() checks the accessibility permission, then takes one
 * of two paths chosen by the locale. For a language other than "en" it kills background processes
 * and shows RazorAnimationsFragment; for "en" it hands AppEntry objects to BoosterService2, which
 * is bound only for that language in onCreateView and unbound in onStop. Flags set when the user
 * is sent to a settings screen are read, logged and cleared in onStart.
 */
package com.alderen.cleaner.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.device.ram.AccessibilityForceService;
import com.alderen.cleaner.device.ram.AppEntry;
import com.alderen.cleaner.device.ram.BoosterService2;
import com.alderen.cleaner.device.storage.PackageCacheInfo;
import com.alderen.cleaner.ui.adapters.CacheAdapter;
import com.alderen.cleaner.ui.fragment.dialogs.PermissionDialog;
import com.alderen.cleaner.ui.fragment.dialogs.PermissionDialogBuilder;
import com.alderen.cleaner.util.PermissionType;
import com.alderen.cleaner.util.PreferenceStore;
import com.alderen.cleaner.util.ServiceUtils;
import com.alderen.cleaner.util.StorageUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SpeedUpFragment2 extends BaseFragment {
    /**
     * Checked together with boosterService in onStop, which unbinds only when both are set and
     * then clears this flag.
     */
    boolean isServiceBound;
    /**
     * Used only on the English path of boost(); onStop skips unbinding while it is null.
     */
    BoosterService2 boosterService;
    /**
     * Created in onCreate on the main looper so that showAppList, posted by scheduleUpdate,
     * touches views on the UI thread.
     */
    private Handler handler;
    @BindView(R.id.progress_layout)
    protected ConstraintLayout progressLayout;
    @BindView(R.id.tv_size)
    protected TextView tvSize;
    @BindView(R.id.tv_sign)
    protected TextView tvSign;
    @BindView(R.id.rv_apps)
    protected RecyclerView rvApps;
    @BindView(R.id.tv_processing)
    protected TextView tvProcessing;
    @BindView(R.id.boost_button)
    protected TextView boostButton;
    @BindView(R.id.ram_info)
    protected TextView tvRam;
    private CacheAdapter adapter;
    /**
     * Adapter positions the user has unticked; onItemSelectionChanged adds and removes them, and
     * boost() goes over them before building the boost list.
     */
    private Set<Integer> deselectedPositions = new HashSet<>();
    /**
     * Assigned in onViewCreated (API 21+) or in onProcessesLoaded; the same list feeds the
     * adapter, the process kill and the boost entries.
     */
    private List<PackageCacheInfo> cacheItems;
    private List<PackageCacheInfo> pendingItems;
    /**
     * Sum of item sizes shown in tvSize and tvSign. The checkbox listener adjusts it.
     */
    long totalSize = 0;
    /**
     * Set once the user is sent to a settings screen and cleared in onStart(). While set, boost() does
     * not show that permission dialog again.
     */
    private boolean accessibilityRequested;
    /**
     * Set by either button of the overlay dialog and by opening overlay settings; boost() uses it
     * to skip the dialog, and onStart logs the result and clears it.
     */
    private boolean overlayRequested;
    /**
     * Set in onCreateView when the locale language is "en"; it picks the bound-service boost path
     * over the kill-and-animate path.
     */
    private boolean isEnglish = false;


    /**
     * The same instance is used for bindService in onCreateView and unbindService in onStop().
     */
    private final ServiceConnection serviceConnection = new SpeedUpServiceConnection(this);


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        pendingItems = new ArrayList<>();
    }

    @OnClick
    protected void back() {
        getFragmentManager().popBackStack();
    }

    @OnClick
    protected void boost() {
        // After the user has been sent to accessibility settings, the boost goes on even if the
        // permission is still missing, until onStart() clears the flag.
        if (!accessibilityRequested
                && !PermissionType.ACCESSIBILITY.isGranted(getActivity())) {
            showPermissionDialog(PermissionType.ACCESSIBILITY);
            return;
        }

        // The non-English path skips selection filtering and the overlay check, and kills
        // processes for the whole cacheItems list. Popping first removes this screen's back-stack
        // entry, so Back from RazorAnimationsFragment does not return here.
        if (!isEnglish) {
            ServiceUtils.killBackgroundProcesses(getContext(), cacheItems);
            final String[] result = StorageUtils.formatSizeParts(totalSize, 1);
            getFragmentManager().popBackStack();
            getFragmentManager()
                    .beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.main_fragment,
                            RazorAnimationsFragment.newInstance(cacheItems, totalSize))
                    .commit();
            return;
        }

        // A stored value of -1 is treated as "never set": the first boost sets it to 0, turns on
        // the rate dialog and logs the event. Later boosts skip this block.
        if (PreferenceStore.getCancelRateTime(getContext()) == -1) {
            PreferenceStore.setCancelRateTime(getContext(), 0);
            PreferenceStore.setShowRateDialog(getContext(), true);
            android.support.asynclayoutinflater.R.logEvent("accessibility_overlay");
        }

        for (Integer position : deselectedPositions) {
            cacheItems.remove(position);
        }

        // Only items whose selected flag is set become AppEntry objects, each carrying the package
        // name and the item's dataSize.
        List<AppEntry> appEntries = new ArrayList<>();
        for (PackageCacheInfo item : cacheItems) {
            AppEntry appEntry = new AppEntry();
            appEntry.setPackageName(item.packageName);
            appEntry.setSize(item.dataSize);

            if (item.selected) {
                appEntries.add(appEntry);
            }
        }

        // With nothing selected the service is not called; the user gets a toast instead.
        if (appEntries.size() == 0) {
            Toast.makeText(getContext(), getString(R.string.clean_no_apps), Toast.LENGTH_SHORT).show();
            return;
        }


        // The overlay permission check runs only on API 23 and later; on older versions the boost
        // starts at once with the SpeedUpCallback class instead of SpeedUpCallbackListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // First boost without the overlay permission: ask for it and stop here. boost() must
            // be tapped again after the user answers.
            if (!overlayRequested && !PermissionType.OVERLAY.isGranted(getActivity())) {
                showPermissionDialog(PermissionType.OVERLAY);
                return;
            }

            // Overlay was asked for but not granted: skip the boost and show the result
            if (overlayRequested & !PermissionType.OVERLAY.isGranted(getContext())) {
                // formatSizeParts returns the number at index 0 and the unit at index 1, the same
                // split used for tvSize and tvSign.
                final String[] result = StorageUtils.formatSizeParts(totalSize, 1);
                getFragmentManager().popBackStack();
                getFragmentManager()
                        .beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.main_fragment, ResultFragment.newInstance(getString(R.string
                                .boost), result[0],
                                result[1]))
                        .commit();
            } else {
                boosterService.startBoost(appEntries, new SpeedUpCallbackListener(this));
            }
        } else {
            if (appEntries.size() != 0) {
                boosterService.startBoost(appEntries, new SpeedUpCallback(this));
            }
        }
    }

    /**
     * The dialog text includes the OS release and the current size label, joined with a space,
     * e.g. "1.2" and "GB" give "1.2 GB". The positive button dismisses the dialog and opens
     * settings; the negative button goes to onPermissionDialogEnable.
     */
    private void showPermissionDialog(PermissionType type) {
        PermissionDialogBuilder dialogBuilder = new PermissionDialogBuilder(getActivity())
                .setTitle(R.string.permission_dialog_title_boost)
                .setContent(getString(R.string.permission_dialog_content_boost, Build.VERSION.RELEASE,
                        tvSize.getText() + " " + tvSign.getText()))
                .setPositiveText(R.string.permission_dialog_enable_boost)
                .setDismissOnPositive(true)
                .setNegativeListener(view -> onPermissionDialogEnable(type, view))
                .setPositiveListener(view -> openPermissionSettings(type, view));

        dialogBuilder.build().show(getChildFragmentManager(), PermissionDialog.class.getName());
    }

    /**
     * For OVERLAY, declining still sets overlayRequested, so the next boost() skips the dialog
     * and, if the permission is still missing, goes to ResultFragment. For ACCESSIBILITY nothing
     * is set, so the dialog appears again on the next tap.
     */
    private void onPermissionDialogEnable(PermissionType type, View view) {
        switch (type) {
            case OVERLAY:
                overlayRequested = true;
                break;
        }
    }

    private void openPermissionSettings(PermissionType type, View view) {
        switch (type) {
            case OVERLAY:
                startActivity(new Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getActivity().getPackageName())));
                // Set after launching settings so onStart() reports the outcome when the user comes
                // back.
                overlayRequested = true;
                break;
            case ACCESSIBILITY:
                startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
                accessibilityRequested = true;
                break;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Report whether the permission was granted after returning from the settings screen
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

    @Override
    public final void onStop() {
        super.onStop();

        // Clearing the flag keeps a later onStop from unbinding a connection that is already
        // released.
        if (isServiceBound && boosterService != null) {
            Log.e("MyTest", "Unbind Boost Service");
            getContext().unbindService(serviceConnection);
            isServiceBound = false;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());

        // AccessibilityForceService is started only when ServiceUtils reports it is not already
        // running.
        if (!ServiceUtils.isServiceRunning(getContext(),
                AccessibilityForceService.class)) {
            getContext()
                    .startService(new Intent(getContext(),
                            AccessibilityForceService.class));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_speed_up_rocket, container, false);
        ButterKnife.bind(this, view);

        // Only the exact language code "en" sets isEnglish; the flag is never reset to false in
        // this class.
        String languageToLoad = ServiceUtils.getLocale(getContext()).getLanguage();
        if (languageToLoad.equals("en")) {
            isEnglish = true;
        }

        if (isEnglish) {
            Context context = getContext();
            // Started as well as bound so the service keeps running after the unbind in onStop().
            context.startService(new Intent(context, BoosterService2.class));
            context.bindService(new Intent(context, BoosterService2.class), serviceConnection,
                    Context.BIND_AUTO_CREATE);
        }
        return view;
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The progress layout stays visible until showAppList runs or onProcessesLoaded finds no
        // processes.
        progressLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        rvApps.setLayoutManager(linearLayoutManager);

        // On API 21+ the cache info is built synchronously from the running apps; older versions
        // load processes asynchronously and continue in onProcessesLoaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cacheItems = ServiceUtils.getCacheInfos(getContext(), ServiceUtils.getRunningApps(getContext()));
            for (PackageCacheInfo item : cacheItems) {
                // Every item starts out counted, matching the list in which all items begin
                // ticked; unticking later subtracts from this sum.
                totalSize += item.dataSize;
            }

            tvSize.setText(StorageUtils.formatSizeParts(totalSize, 1)[0]);
            tvSign.setText(StorageUtils.formatSizeParts(totalSize, 1)[1]);

            adapter = new CacheAdapter(cacheItems);
            scheduleUpdate();
        } else {
            ServiceUtils.loadRunningProcesses(this::onProcessesLoaded, getContext());
        }
    }

    /**
     * Each map entry becomes an AppEntry built from its value (logged as the pid) and its key. The
     * entry's memory size, read through getMemorySize, is added to totalSize before the label is
     * set.
     */
    private void onProcessesLoaded(Map<String, Integer> processes) {
        Context context = getContext();
        List<AppEntry> appEntries = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : processes.entrySet()) {
            Log.e("MAP", "pid= " + entry.getValue() + "   " + entry.getKey());
            AppEntry entry1 = new AppEntry(entry.getValue(), entry.getKey());
            long size = ServiceUtils.getMemorySize(context, entry1.getIndex());
            entry1.setSize(size);
            totalSize += size;
            appEntries.add(entry1);
        }
        tvSize.setText(StorageUtils.formatSizeParts(totalSize, 1)[0]);
        tvSign.setText(StorageUtils.formatSizeParts(totalSize, 1)[1]);
        // When at least one process is found, this follows the same delayed-list path as API 21+,
        // with the adapter in cleanMode. When none is found, it shows the RAM figures and goes
        // straight to the animation screen.
        if (appEntries.size() != 0) {
            cacheItems = ServiceUtils.getCacheInfos(getContext(), appEntries);
            adapter = new CacheAdapter(cacheItems);
            adapter.cleanMode = true;
            scheduleUpdate();
        } else {
            progressLayout.setVisibility(View.GONE);
            tvProcessing.setText("Available");
            long freeSize = getRamManager().getAvailableMemory();
            // This local totalSize holds the device's total RAM and shadows the field, which is
            // why the lines below use this.totalSize for the summed app sizes.
            long totalSize = getRamManager().getTotalMemory();
            tvRam.setText(StorageUtils.formatSize(freeSize,1,"")+"/"+StorageUtils.formatSize(totalSize,1,""));
            Log.e("Running_APP", "Size = 0");
            String[] result = StorageUtils.formatSizeParts(this.totalSize, 1);
            getFragmentManager().popBackStack();
            getFragmentManager()
                    .beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.main_fragment, RazorAnimationsFragment.newInstance(cacheItems, this.totalSize))
                    .commit();
        }
    }

    private void scheduleUpdate() {
        // The list appears 1000 ms after this call, and the progress layout stays up until then.
        handler.postDelayed(this::showAppList, 1000);
    }

    /**
     * Sets the listener before the adapter is attached and the items are added, so every row
     * reports checkbox changes to onItemSelectionChanged. It then swaps the progress layout for
     * the list and shows RAM as available over total.
     */
    private void showAppList() {
        adapter.showSize = false;
        adapter.setListener(this::onItemSelectionChanged);
        rvApps.setAdapter(adapter);
        for (PackageCacheInfo cacheItem : cacheItems) {
            adapter.addItem(cacheItem);
        }
        rvApps.scrollToPosition(0);
        rvApps.setVisibility(View.VISIBLE);
        boostButton.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        tvProcessing.setText("Available");
        long freeSize = getRamManager().getAvailableMemory();
        long totalSize = getRamManager().getTotalMemory();
        tvRam.setText(StorageUtils.formatSize(freeSize,1,"")+"/"+StorageUtils.formatSize(totalSize,1,""));
    }

    /**
     * Unchecking subtracts the item's data size (what the total is summed from), rechecking adds it
     * back, and the label is refreshed.
     */
    private void onItemSelectionChanged(final PackageCacheInfo itemCacheInfo,
                                        final boolean checked,
                                        final int position) {
        // Example: with totalSize at 300 MB, unticking a 100 MB item leaves 200 MB; ticking it
        // again restores 300 MB and removes the position from deselectedPositions.
        if (!checked) {
            totalSize -= itemCacheInfo.dataSize;
            deselectedPositions.add(position);
        } else {
            totalSize += itemCacheInfo.dataSize;
            deselectedPositions.remove(position);
        }
        setSizeText(tvSize, tvSign, totalSize);
    }

}
