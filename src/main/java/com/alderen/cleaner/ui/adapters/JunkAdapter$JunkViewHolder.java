/*
 * Shows one junk file entry in a list row. bind fills the check mark, a type icon, a shortened
 * title and a formatted size from a JunkItem. Unless the owning JunkAdapter is read-only, it also
 * attaches a click listener. The adapter creates the holder in onCreateViewHolder and calls bind
 * from onBindViewHolder for each position. The view fields are filled in the constructor, so bind
 * relies on it having run.
 */
package com.alderen.cleaner.ui.adapters;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.cache.model.JunkType;
import com.alderen.cleaner.cache.model.JunkItem;
import com.alderen.cleaner.ui.fragment.ActionIndexMap;

import java.io.File;

public class JunkAdapter$JunkViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the item last passed to bind; each bind replaces it as the holder is recycled.
     */
    protected JunkItem item;

    @BindView(R.id.img_icon)
    protected ImageView iconImageView;
    @BindView(R.id.img_check)
    protected ImageView imgCheck;
    @BindView(R.id.txt_title)
    protected TextView titleTextView;
    @BindView(R.id.txt_size)
    protected TextView sizeTextView;
    @BindView(R.id.parent)
    public ConstraintLayout parent;

    /**
     * Owning adapter; bind reads its readOnly flag.
     */
    final JunkAdapter adapter;
    private Context context;

    public JunkAdapter$JunkViewHolder(JunkAdapter adapter, View itemView) {
        super(itemView);
        context = itemView.getContext();
        this.adapter = adapter;
        // Fills every @BindView field from itemView, so a missing id or wrong view type fails here
        // rather than later in bind.
        ButterKnife.bind(this, itemView);
    }

    /**
     * item.type must be 1 or more and fit ActionIndexMap.actionOrdinals, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void bind(JunkItem junkItem, int position) {
        item = junkItem;
        // The check image is set from item.selected on every bind, so a recycled row does not keep
        // the previous item's state.
        if (item.selected) {
            imgCheck.setImageResource(R.drawable.check_on);
        } else {
            imgCheck.setImageResource(R.drawable.check_off);
        }
        // junk type -> icon case (1 apk, 2 log, 3 ads, 4 empty directory)
        switch (ActionIndexMap.actionOrdinals[item.type - 1]) {
            case 1:
                // Context.getDrawable exists from API 21 on; older devices fall back to
                // Resources.getDrawable.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    iconImageView.setImageDrawable(context.getDrawable(R.drawable.apk_files));
                } else {
                    iconImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.apk_files));

                }
                break;
            case 2:
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    iconImageView.setImageDrawable(context.getDrawable(R.drawable.log_files));
                } else {
                    iconImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.log_files));

                }
                break;
            case 3:
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    iconImageView.setImageDrawable(context.getDrawable(R.drawable.ads_files));
                } else {
                    iconImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ads_files));

                }
                break;
            case 4:
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    iconImageView.setImageDrawable(context.getDrawable(R.drawable.empty_directories));
                } else {
                    iconImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.empty_directories));

                }
                break;
            // Any other mapped value leaves the icon as it is.
            default:
                break;
        }
        File file = new File(item.path);
        String title;
        // Ad cache entries get a fixed title, and empty folders keep their full name with dots
        // included.
        if (item.type == JunkType.EMPTY_FOLDER || item.type == JunkType.AD_CACHE) {
            if (item.type == JunkType.AD_CACHE) {
                title = "Ads Cache";
            } else {
                title = file.getName();
            }
        } else {
            title = file.getName();
            // Other files lose everything from the first dot on. So backup.tar.gz shows as backup,
            // and a name starting with a dot becomes empty.
            int titleDotIndex = title.indexOf(".");
            if (titleDotIndex != -1) {
                title = title.substring(0, titleDotIndex);
            }
        }
        // Titles over 27 characters become the first 24 plus three dots, 27 in all. A 30 character
        // name is cut to 24 characters followed by ...
        if (title.length() > 27) {
            title = title.substring(0, 24) + "...";
        }

        titleTextView.setText(title);
        // formatFileSize turns the byte count into a short localized size string.
        sizeTextView.setText(Formatter.formatFileSize(itemView.getContext(), item.size));
        // In read-only mode no listener is set here. Otherwise JunkCheckListener gets this holder
        // and the position as it was at bind time.
        if (!adapter.readOnly) {
            parent.setOnClickListener(new JunkCheckListener(this, position));
        }
    }
}
