package com.alderen.cleaner.ui.activity;

final class ShowAudioPageListener implements android.support.v4.view.aj {
    private ShowAudio audio;
    
    ShowAudioPageListener(ShowAudio audio) {
        this.audio = audio;
    }

    @Override
    public final void a(int position) {
        audio.position = position;
        audio.currentPath = audio.files.get(audio.viewPager.b()).getAbsolutePath();
        if (audio.toolbar != null) {
            audio.toolbar.setTitle((audio.position + 1) + "/" + audio.files.size());
        }
    }
}
