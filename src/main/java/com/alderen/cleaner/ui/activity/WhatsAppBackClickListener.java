package com.alderen.cleaner.ui.activity;

import android.view.View;

final class WhatsAppBackClickListener extends butterknife.a.a_2 {
    private WhatsAppMainActivity_ViewBinding binding;
    private WhatsAppMainActivity activity;
    
    WhatsAppBackClickListener(WhatsAppMainActivity_ViewBinding binding, WhatsAppMainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.back();
    }
}
