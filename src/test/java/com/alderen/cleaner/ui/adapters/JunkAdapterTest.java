/*
 * Checks that tapping a junk row flips its selection, moves its size out of and back into the
 * adapter's running total, and notifies the listener on each tap.
 */
package com.alderen.cleaner.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.alderen.cleaner.cache.model.JunkType;
import com.alderen.cleaner.cache.model.JunkItem;
import com.boosterandcleaner.elf.magic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JunkAdapterTest {

    @Test
    public void togglingARowMovesItsSizeInAndOutOfTheTotal() {
        JunkItem apk = new JunkItem("/sdcard/a.apk", JunkType.APK_FILE, 100);
        JunkAdapter adapter = new JunkAdapter(new ArrayList<>(Arrays.asList(apk,
                new JunkItem("/sdcard/b.log", JunkType.LOG_FILE, 200))));
        // The total is seeded by hand with 100 + 200 = 300, the sum of both rows, so each toggle
        // has a known base.
        adapter.totalSize = 300;
        int[] changes = {0};
        adapter.setListener(() -> changes[0]++);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        JunkAdapter$JunkViewHolder row = (JunkAdapter$JunkViewHolder) holder;
        adapter.onBindViewHolder(holder, 0);

        // Rows start selected, so the first tap drops the 100-byte apk: 300 - 100 = 200; rebinding
        // refreshes the check icon to its off drawable.
        row.parent.performClick();
        adapter.onBindViewHolder(holder, 0);
        assertEquals(200, adapter.totalSize);
        assertEquals(R.drawable.check_off, shadowOf(row.imgCheck.getDrawable()).getCreatedFromResId());

        row.parent.performClick();
        assertEquals(300, adapter.totalSize);
        assertTrue(apk.selected);
        // One listener call per tap, two taps in all.
        assertEquals(2, changes[0]);
    }
}
