/*
 * Passes a checked-state change from a bound view to WhatsAppMainActivity.changeChecked.
 */
package com.alderen.cleaner.ui.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

final class WhatsAppCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private WhatsAppMainActivity_ViewBinding binding;
    private WhatsAppMainActivity activity;
    
    WhatsAppCheckChangeListener(WhatsAppMainActivity_ViewBinding binding, WhatsAppMainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // castParam casts the button to CheckBox. If the view is another type, it throws an error
        // naming onCheckedChanged and changeChecked.
        activity.changeChecked(butterknife.internal.Utils.castParam(button, "onCheckedChanged", 0, "changeChecked", 0, CheckBox.class), isChecked);
    }
}
