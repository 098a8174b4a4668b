/*
 * Scans external storage for junk and shows the results in four expandable sections, with a
 * running total in the header. onViewCreated starts a JunkFileDeletedTask thread over the storage
 * root, and scanDirectory walks a folder tree and posts one JunkItem per find on EventBus. Each
 * JunkItem reaches onMessageEvent on the main thread, which updates the header and routes the item
 * by type into one of four JunkAdapters. A ScanFinishedEvent reveals each section's size, opens
 * every section and stores a summary in PreferenceStore, after which the clean button hands the
 * selected items to JunkAnimationsFragment. The bus is registered in onAttach, before
 * onViewCreated starts the scan, and the adapters exist only after onViewCreated.
 */
package com.alderen.cleaner.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.ui.adapters.JunkAdapter;
import com.alderen.cleaner.util.PreferenceStore;
import com.alderen.cleaner.util.StorageUtils;
import com.alderen.cleaner.cache.model.JunkType;
import com.alderen.cleaner.cache.model.JunkItem;
import com.alderen.cleaner.cache.model.ScanFinishedEvent;

import static com.alderen.cleaner.cache.model.JunkType.*;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JunkFragment extends BaseFragment {

    /**
     * One adapter per section, each summing its items' sizes in its own totalSize; all four are
     * created in onViewCreated and are null before it.
     */
    private JunkAdapter temporaryAdapter;
    private JunkAdapter cacheAdapter;
    private JunkAdapter deprecatedAdapter;
    private JunkAdapter logAdapter;

    /**
     * Filled by JunkFragment_ViewBinding when onCreateView calls ButterKnife.bind; tvSize and
     * tvSign show the running total, tvPackage the name of the latest find.
     */
    @BindView(R.id.tv_size) protected TextView tvSize;
    @BindView(R.id.tv_sign) protected TextView tvSign;
    @BindView(R.id.tv_processing) protected TextView tvProcessing;
    @BindView(R.id.tv_package) protected TextView tvPackage;
    @BindView(R.id.selected_size) protected TextView tvSelectedSize;
    @BindView(R.id.selected_layout) protected RelativeLayout selectedLayout;
    @BindView(R.id.progress) protected ProgressBar progress;

    @BindView(R.id.ll_log_files_) protected LinearLayout llFiles;
    @BindView(R.id.ll_temporary_apps_) protected LinearLayout llTemporaryApps;
    @BindView(R.id.ll_deprecated_app_) protected LinearLayout llDeprecatedApps;
    @BindView(R.id.ll_cache_garbage_) protected LinearLayout llCacheGarbage;
    
    @BindView(R.id.tv_cache_garbage) protected TextView tvCacheGarbage;
    @BindView(R.id.pr_cache_garbage) protected ProgressBar prCacheGarbage;
    @BindView(R.id.check_cache_garbage) protected ImageView imgCacheGarbage;
    @BindView(R.id.rv_apps_cache) protected RecyclerView rvCacheApps;
    
    @BindView(R.id.tv_deprecated_apps) protected TextView tvDepracetedApps;
    @BindView(R.id.pr_deprecated_apps) protected ProgressBar prDepracetedApps;
    @BindView(R.id.check_deprecated_apps) protected ImageView imgDepracetedApps;
    @BindView(R.id.rv_deprecated_apps) protected RecyclerView rvDepracetedApps;
    
    @BindView(R.id.tv_temporary_apps) protected TextView tvTemporarryFiles;
    @BindView(R.id.pr_temporary_apps) protected ProgressBar prTemporarryFiles;
    @BindView(R.id.check_temporary_apps) protected ImageView imgTemporarryFiles;
    @BindView(R.id.rv_temporary_apps) protected RecyclerView rvTemporarryFiles;
    
    @BindView(R.id.tv_log_files) protected TextView tvLogFiles;
    @BindView(R.id.pr_log_files) protected ProgressBar prLogFiles;
    @BindView(R.id.check_log_files) protected ImageView imgLogFiles;
    @BindView(R.id.rv_log_files) protected RecyclerView rvLogFiles;
    
    @BindView(R.id.img_bot_log_files) protected ImageView imgBotLog;
    @BindView(R.id.img_bot_temporary_files) protected ImageView imgBotTemporary;
    @BindView(R.id.img_bot_deprecated) protected ImageView imgBotDeprecated;
    @BindView(R.id.img_bot_cache) protected ImageView imgBotCache;

    /**
     * Open or shut state of each section's list; each toggle method flips one flag together with
     * that list's visibility and arrow icon.
     */
    private boolean cacheExpanded = false;
    private boolean deprecatedExpanded = false;
    private boolean temporaryExpanded = false;
    private boolean logExpanded = false;

    /**
     * False while scanning: the four toggle methods ignore clicks until the ScanFinishedEvent
     * handler sets it.
     */
    private boolean scanDone = false;
    /**
     * Folders already reported as TEMPORARY_FOLDER; a synchronized set, so scanDirectory may add
     * to it from a thread other than the main one.
     */
    private Set<String> scannedPaths = Collections.synchronizedSet(new HashSet<>());
    /**
     * Number of finds that have moved the progress bar; onMessageEvent(JunkItem) stops counting at
     * 300.
     */
    private int shownCount = 0;

    @OnClick(R.id.rl_back)
    protected void back() {
        getFragmentManager().popBackStack();
    }

    @OnClick(R.id.ll_cache_garbage_)
    protected void cacheGarbage() {
        // Clicks before the scan finishes do nothing; afterwards each click switches between a
        // shown list with the expand_less icon and a hidden list with the expand_more icon.
        if (!scanDone) return;
        if (cacheExpanded) {
            rvCacheApps.setVisibility(View.GONE);
            cacheExpanded = false;
            imgBotCache.setImageDrawable(getResources().getDrawable(R.drawable.expand_more));
        } else {
            rvCacheApps.setVisibility(View.VISIBLE);
            cacheExpanded = true;
            imgBotCache.setImageDrawable(getResources().getDrawable(R.drawable.expand_less));
        }
    }

    @OnClick(R.id.ll_deprecated_app_)
    protected void deprecatedApps() {
        // Same toggle as cacheGarbage, for the list of empty folders.
        if (!scanDone) return;
        if (deprecatedExpanded) {
            rvDepracetedApps.setVisibility(View.GONE);
            deprecatedExpanded = false;
            imgBotDeprecated.setImageDrawable(getResources().getDrawable(R.drawable.expand_more));
        } else {
            rvDepracetedApps.setVisibility(View.VISIBLE);
            deprecatedExpanded = true;
            imgBotDeprecated.setImageDrawable(getResources().getDrawable(R.drawable.expand_less));
        }
    }

    @OnClick(R.id.ll_temporary_apps_)
    protected void temporartApps() {
        // Same toggle, for the list of folders reported because they hold a .js file.
        if (!scanDone) return;
        if (temporaryExpanded) {
            rvTemporarryFiles.setVisibility(View.GONE);
            temporaryExpanded = false;
            imgBotTemporary.setImageDrawable(getResources().getDrawable(R.drawable.expand_more));
        } else {
            rvTemporarryFiles.setVisibility(View.VISIBLE);
            temporaryExpanded = true;
            imgBotTemporary.setImageDrawable(getResources().getDrawable(R.drawable.expand_less));
        }
    }

    @OnClick(R.id.ll_log_files_)
    protected void logFiles() {
        // Same toggle, for the list of log files.
        if (!scanDone) return;
        if (logExpanded) {
            rvLogFiles.setVisibility(View.GONE);
            logExpanded = false;
            imgBotLog.setImageDrawable(getResources().getDrawable(R.drawable.expand_more));
        } else {
            rvLogFiles.setVisibility(View.VISIBLE);
            logExpanded = true;
            imgBotLog.setImageDrawable(getResources().getDrawable(R.drawable.expand_less));
        }
    }

    @OnClick(R.id.junk_button)
    protected void cleanCache() {
        // Gathers every item from all four sections, then keeps only those whose selected flag is
        // set; that list goes to JunkAnimationsFragment under the key "selected".
        ArrayList<JunkItem> selectedItems = new ArrayList<>();
        ArrayList<JunkItem> apps = new ArrayList<>();
        apps.addAll(cacheAdapter.getItems());
        apps.addAll(deprecatedAdapter.getItems());
        apps.addAll(logAdapter.getItems());
        apps.addAll(temporaryAdapter.getItems());
        // With no items at all only a toast appears; with items but none selected, the animation
        // screen still opens with an empty list.
        if (apps.size() != 0) {
            Context context = getContext();
            // Records the moment cleaning began as a formatted timestamp under "junk_files_date"
            // in the default shared preferences; the stored size summary is then blanked and
            // cleanedJust set, the reverse of what the scan-finished handler writes.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd G 'at' HH:mm:ss");
            String date = dateFormat.format(new Date(System.currentTimeMillis()));
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("junk_files_date", date)
                    .apply();
            PreferenceStore.setJunkFilesSize("", getContext());
            PreferenceStore.setCleanedJust(getContext(), true);
            JunkAnimationsFragment junkFragment = new JunkAnimationsFragment();
            for (JunkItem app : apps) {
                if (app.selected) {
                    selectedItems.add(app);
                }
            }
            Bundle args = new Bundle();
            args.putParcelableArrayList("selected", selectedItems);
            junkFragment.setArguments(args);
            // Pops the top back-stack entry before pushing the animation screen, so that screen
            // takes this one's place in history instead of stacking above it.
            getFragmentManager().popBackStack();
            getFragmentManager().beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.main_fragment, junkFragment)
                    .commit();
        } else {
            Toast.makeText(getContext(), getString(R.string.clean_no_apps), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Registered in onAttach, before onViewCreated starts the scan thread, so no early
        // JunkItem event is lost. Unregistered in onDetach().
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDetach() {
        // Unregisters before super.onDetach, so later posts from a scan still running no longer
        // reach this fragment.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.junk_fragment, container, false);
        // Fills every @BindView field and click handler through JunkFragment_ViewBinding; the
        // views stay null until this runs.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fresh, empty adapters on each view creation, so every section total starts from zero.
        cacheAdapter = new JunkAdapter(new ArrayList<JunkItem>());
        deprecatedAdapter = new JunkAdapter(new ArrayList<JunkItem>());
        logAdapter = new JunkAdapter(new ArrayList<JunkItem>());
        temporaryAdapter = new JunkAdapter(new ArrayList<JunkItem>());

        // Wires each list to its adapter and to the size label that this section's
        // JunkSizeUpdateCallback is given.
        setupList(rvCacheApps, cacheAdapter, tvCacheGarbage);
        setupList(rvDepracetedApps, deprecatedAdapter, tvDepracetedApps);
        setupList(rvLogFiles, logAdapter, tvLogFiles);
        setupList(rvTemporarryFiles, temporaryAdapter, tvTemporarryFiles);
        // A recreated view scans afresh: no folder counts as reported, the bar starts from zero
        // and the sections stay shut until this scan finishes.
        scannedPaths.clear();
        shownCount = 0;
        scanDone = cacheExpanded = deprecatedExpanded = temporaryExpanded = logExpanded = false;
        // Scanning starts only if the storage root is non-null; each view creation starts a new
        // thread running JunkFileDeletedTask with this fragment and that root.
        File sdCard = Environment.getExternalStorageDirectory();
        if (sdCard != null) {
            Log.e("MyTest", sdCard.getPath());
            new Thread(new JunkFileDeletedTask(this, sdCard)).start();
        }
    }

    /**
     * Walks a folder tree depth-first and posts one JunkItem per find on EventBus; it touches no
     * views, so it can run off the main thread. A folder whose listFiles() is null yields nothing.
     */
    public final void scanDirectory(File fileOrDirectory) {
        File[] files = fileOrDirectory.listFiles();
        if (files != null) {
            // An empty folder is reported as EMPTY_FOLDER with size 0; having no entries, it adds
            // nothing in the loop below.
            if (files.length == 0) {
                JunkItem item = new JunkItem(fileOrDirectory.getAbsolutePath(), JunkType.EMPTY_FOLDER, 0L);
                EventBus.getDefault().post(item);
            }
        }
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    scanDirectory(files[i]);
                } else {
                    // Names are lower-cased and tested in order, and the first match wins:
                    // "Notes.APK" is APK_FILE, "catalog.txt" is LOG_FILE because any name
                    // containing "log" matches, and only after those is ".js" tried.
                    String name = files[i].getName().toLowerCase();
                    String path = files[i].getAbsolutePath();
                    if (name.endsWith(".apk")) {
                        JunkItem item = new JunkItem(path, JunkType.APK_FILE, files[i].length());
                        EventBus.getDefault().post(item);
                    } else if (name.endsWith("log") || name.contains("log")) {
                        JunkItem item = new JunkItem(path, JunkType.LOG_FILE, files[i].length());
                        EventBus.getDefault().post(item);
                    } else if (name.endsWith(".js")) {
                        // the folder holding a .js file is reported once, with the size of all its files
                        File masterFolder = files[i].getParentFile();
                        // A parent equal to this fixed Android path is skipped, so a .js file
                        // directly inside it reports nothing.
                        File androidFolder = new File("/storage/emulated/0/Android");
                        if (masterFolder != null && !masterFolder.equals(androidFolder)) {
                            String path1 = masterFolder.getAbsolutePath();
                            // add returns false for a folder already reported, so with a.js and
                            // b.js in one folder only the first posts an item.
                            if (scannedPaths.add(path1)) {
                                // The size is the sum of length() over the folder's direct entries
                                // only: a.js of 100 bytes beside b.css of 50 gives 150, and nested
                                // folders' contents are not walked.
                                File[] files1 = masterFolder.listFiles();
                                long fileSize = 0;
                                for (File file : files1) {
                                    fileSize += file.length();
                                }
                                JunkItem item = new JunkItem(path1, JunkType.TEMPORARY_FOLDER, fileSize);
                                EventBus.getDefault().post(item);
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScanFinishedEvent event) {
        // Skipped when the fragment is no longer added, as its views may be gone.
        if (isAdded()) {
            // Each section swaps its spinner for the check icon and shows its own total.
            showSection(prCacheGarbage, imgCacheGarbage, tvCacheGarbage, cacheAdapter.totalSize);
            showSection(prDepracetedApps, imgDepracetedApps, tvDepracetedApps, deprecatedAdapter.totalSize);
            showSection(prLogFiles, imgLogFiles, tvLogFiles, logAdapter.totalSize);
            showSection(prTemporarryFiles, imgTemporarryFiles, tvTemporarryFiles, temporaryAdapter.totalSize);
            // scanDone must be set before the four toggle calls, or they would return early; each
            // flag is false from onViewCreated, so each call opens its list.
            scanDone = true;
            cacheGarbage();
            deprecatedApps();
            logFiles();
            temporartApps();
            // The bar jumps to its maximum whatever count shownCount reached.
            progress.setProgress(progress.getMax());
            tvProcessing.setText("Available");
            setSizeText(tvSize, tvSign, getTotalSize());
            tvPackage.setVisibility(View.GONE);
            tvSelectedSize.setText(StorageUtils.formatSize(getTotalSize(), 1, " "));
            selectedLayout.setVisibility(View.VISIBLE);
            // Stores the total as summary text and clears cleanedJust, the reverse of what
            // cleanCache writes.
            PreferenceStore.setJunkFilesSize(
                    StorageUtils.formatSize(getTotalSize(), 1, " ") + " junk files found", getContext());
            PreferenceStore.setCleanedJust(getContext(), false);
            imgBotCache.setVisibility(View.VISIBLE);
            imgBotLog.setVisibility(View.VISIBLE);
            imgBotTemporary.setVisibility(View.VISIBLE);
            imgBotDeprecated.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JunkItem event) {
        // Returns early when not added; otherwise it shows the find's file or folder name and the
        // running total.
        if (!isAdded()) return;
        tvPackage.setText(new File(event.path).getName());
        // The total is read before this item is added below, so it covers all earlier finds but
        // not this one.
        setSizeText(tvSize, tvSign, getTotalSize());
        // The bar advances one step per find for the first 300 finds, then holds until the
        // scan-finished handler fills it.
        if (shownCount < 300) {
            progress.setProgress(++shownCount);
        }
        // Routing: APK_FILE to the cache section, LOG_FILE to log, TEMPORARY_FOLDER to temporary,
        // EMPTY_FOLDER to deprecated; any other type only updates the header.
        switch (event.type) {
        case APK_FILE:
            addItem(event, cacheAdapter);
            break;
        case LOG_FILE:
            addItem(event, logAdapter);
            break;
        case TEMPORARY_FOLDER:
            addItem(event, temporaryAdapter);
            break;
        case EMPTY_FOLDER:
            addItem(event, deprecatedAdapter);
            break;
        default:
            break;
        }
    }

    private static void addItem(JunkItem item, JunkAdapter adapter) {
        // Keeps totalSize in step with the adapter's items; getTotalSize and the section labels
        // read it.
        adapter.totalSize += item.size;
        adapter.addItem(item);
    }

    private static void showSection(ProgressBar progressBar, ImageView checkView, TextView sizeText, long size) {
        // Used once per section at scan end: the per-section spinner is hidden and the check icon
        // and size label are shown.
        progressBar.setVisibility(View.GONE);
        checkView.setVisibility(View.VISIBLE);
        sizeText.setVisibility(View.VISIBLE);
        sizeText.setText(StorageUtils.formatSize(size, 1, ""));
    }

    private void setupList(RecyclerView itemsList, JunkAdapter adapter, TextView sizeText) {
        // A vertical list whose adapter reports size changes to this section's label, with a
        // FadeInDownAnimator using 200 ms moves for items that appear during the scan.
        itemsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter.setListener(new JunkSizeUpdateCallback(this, sizeText, adapter));
        itemsList.setAdapter(adapter);
        RecyclerView.ItemAnimator animator = new FadeInDownAnimator();
        animator.setMoveDuration(200L);
        itemsList.setItemAnimator(animator);
    }

    /**
     * Bytes across all four sections, e.g. 1000 + 0 + 250 + 4000 = 5250; the adapters must exist,
     * so this is valid only after onViewCreated.
     */
    final long getTotalSize() {
        return deprecatedAdapter.totalSize + temporaryAdapter.totalSize + logAdapter.totalSize + cacheAdapter.totalSize;
    }
}
