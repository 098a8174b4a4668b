/*
 * Forwards a tap on a bound view to WhatsAppMainActivity.openAudiosActivity. Butter Knife's
 * debouncing drops repeat clicks until the main thread re-enables it.
 */
package com.alderen.cleaner.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WhatsAppAudiosClickListener extends DebouncingOnClickListener {
    private WhatsAppMainActivity_ViewBinding binding;
    private WhatsAppMainActivity activity;
    
    WhatsAppAudiosClickListener(WhatsAppMainActivity_ViewBinding binding, WhatsAppMainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.openAudiosActivity();
    }
}
