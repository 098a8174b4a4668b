/*
 * Connects a WhatsAppMainActivity to its inflated layout and later disconnects it. The constructor
 * looks up widgets under the given root view, stores them in the activity's fields, and attaches
 * listener objects that each receive this binding and the activity. The views that carry listeners
 * are also kept in this binding's own fields. unbind() reverses both steps: it clears the
 * activity's widget fields, then uses the kept views to remove each listener. The constructor runs
 * before unbind(), and unbind() works only once per binding, because the second call finds no
 * target and throws.
 */
package com.alderen.cleaner.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class WhatsAppMainActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the start of unbind(); unbind() reads it to detect a
     * repeated call.
     */
    private WhatsAppMainActivity target;

    /**
     * Views that received a listener, kept so unbind() can detach exactly the listeners set here;
     * rl_back and the ll_ rows have no activity field, so these fields are the only handles to
     * them.
     */
    private View viewCheckDatabases;
    private View viewCheckAudios;
    private View viewCheckDocuments;
    private View viewCheckImages;
    private View viewCheckVoices;
    private View viewCheckProfile;
    private View viewCheckVideos;
    private View viewCheckWallpapers;
    private View viewWhatsappButton;
    private View viewBack;
    private View viewWallpapers;
    private View viewAudios;
    private View viewImages;
    private View viewProfile;
    private View viewVideos;
    private View viewVoices;
    private View viewDocuments;

    /**
     * Every lookup uses Utils.findRequiredView or findRequiredViewAsType, which throw if the id is
     * absent from source or the view has the wrong type; the quoted text only names the field or
     * method in that error message, so the layout passed as source must contain all these ids.
     */
    public WhatsAppMainActivity_ViewBinding(WhatsAppMainActivity target, View source) {
        this.target = target;

        View view;
        // Eight categories (databases, images, audios, videos, profile, wallpapers, voices,
        // documents) each get a progress bar, a check box and a file-count text view, bound in
        // three passes starting here.
        target.prDatabases = Utils.findRequiredViewAsType(source, R.id.pr_databases, "field 'prDatabases'", ProgressBar.class);
        target.prImages = Utils.findRequiredViewAsType(source, R.id.pr_images, "field 'prImages'", ProgressBar.class);
        target.prAudios = Utils.findRequiredViewAsType(source, R.id.pr_audios, "field 'prAudios'", ProgressBar.class);
        target.prVideos = Utils.findRequiredViewAsType(source, R.id.pr_videos, "field 'prVideos'", ProgressBar.class);
        target.prProfile = Utils.findRequiredViewAsType(source, R.id.pr_profile, "field 'prProfile'", ProgressBar.class);
        target.prWallpapers = Utils.findRequiredViewAsType(source, R.id.pr_wallpapers, "field 'prWallpapers'", ProgressBar.class);
        target.prVoices = Utils.findRequiredViewAsType(source, R.id.pr_voices, "field 'prVoices'", ProgressBar.class);
        target.prDocuments = Utils.findRequiredViewAsType(source, R.id.pr_documents, "field 'prDocuments'", ProgressBar.class);
        // For each check box the view is fetched once, cast to CheckBox for the activity field,
        // remembered for unbind(), and given its own listener; the CompoundButton cast on the
        // listener line holds because CheckBox extends CompoundButton and castView has already
        // checked the type.
        view = Utils.findRequiredView(source, R.id.check_databases, "field 'checkDatabases' and method 'changeChecked'");
        target.checkDatabases = Utils.castView(view, R.id.check_databases, "field 'checkDatabases'", CheckBox.class);
        viewCheckDatabases = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new WhatsAppCheckChangeListener(this, target));
        // The remaining check boxes repeat the same four steps, each with a distinct listener
        // class built from this binding and the activity.
        view = Utils.findRequiredView(source, R.id.check_images, "field 'checkImages' and method 'changeChecked'");
        target.checkImages = Utils.castView(view, R.id.check_images, "field 'checkImages'", CheckBox.class);
        viewCheckImages = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new WhatsAppImagesCheckListener(this, target));
        view = Utils.findRequiredView(source, R.id.check_audios, "field 'checkAudios' and method 'changeChecked'");
        target.checkAudios = Utils.castView(view, R.id.check_audios, "field 'checkAudios'", CheckBox.class);
        viewCheckAudios = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new WhatsAppAudiosCheckListener(this, target));
        view = Utils.findRequiredView(source, R.id.check_videos, "field 'checkVideos' and method 'changeChecked'");
        target.checkVideos = Utils.castView(view, R.id.check_videos, "field 'checkVideos'", CheckBox.class);
        viewCheckVideos = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new WhatsAppVideosCheckListener(this, target));
        view = Utils.findRequiredView(source, R.id.check_profile, "field 'checkProfile' and method 'changeChecked'");
        target.checkProfile = Utils.castView(view, R.id.check_profile, "field 'checkProfile'", CheckBox.class);
        viewCheckProfile = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new WhatsAppProfileCheckListener(this, target));
        view = Utils.findRequiredView(source, R.id.check_wallpapers, "field 'checkWallpapers' and method 'changeChecked'");
        target.checkWallpapers = Utils.castView(view, R.id.check_wallpapers, "field 'checkWallpapers'", CheckBox.class);
        viewCheckWallpapers = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new WhatsAppWallpapersCheckListener(this, target));
        view = Utils.findRequiredView(source, R.id.check_voices, "field 'checkVoices' and method 'changeChecked'");
        target.checkVoices = Utils.castView(view, R.id.check_voices, "field 'checkVoices'", CheckBox.class);
        viewCheckVoices = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new WhatsAppVoicesCheckListener(this, target));
        view = Utils.findRequiredView(source, R.id.check_documents, "field 'checkDocuments' and method 'changeChecked'");
        target.checkDocuments = Utils.castView(view, R.id.check_documents, "field 'checkDocuments'", CheckBox.class);
        viewCheckDocuments = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new WhatsAppDocumentsCheckListener(this, target));
        // These text views get no listeners, so no binding field keeps them and unbind() only has
        // to null the activity's fields.
        target.tvDatabaseFiles = Utils.findRequiredViewAsType(source, R.id.tv_databases_files, "field 'tvDatabaseFiles'", TextView.class);
        target.tvImagesFiles = Utils.findRequiredViewAsType(source, R.id.tv_images_files, "field 'tvImagesFiles'", TextView.class);
        target.tvAudiosFiles = Utils.findRequiredViewAsType(source, R.id.tv_audios_files, "field 'tvAudiosFiles'", TextView.class);
        target.tvVideosFiles = Utils.findRequiredViewAsType(source, R.id.tv_videos_files, "field 'tvVideosFiles'", TextView.class);
        target.tvProfileFiles = Utils.findRequiredViewAsType(source, R.id.tv_profile_files, "field 'tvProfileFiles'", TextView.class);
        target.tvWallpapersFiles = Utils.findRequiredViewAsType(source, R.id.tv_wallpapers_files, "field 'tvWallpapersFiles'", TextView.class);
        target.tvVoicesFiles = Utils.findRequiredViewAsType(source, R.id.tv_voices_files, "field 'tvVoicesFiles'", TextView.class);
        target.tvDocumentsFiles = Utils.findRequiredViewAsType(source, R.id.tv_documents_files, "field 'tvDocumentsFiles'", TextView.class);
        target.tvPackage = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'tvPackage'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.tvProcessing = Utils.findRequiredViewAsType(source, R.id.tv_processing, "field 'tvProcessing'", TextView.class);
        target.countFilesFound = Utils.findRequiredViewAsType(source, R.id.selected, "field 'countFilesFound'", TextView.class);
        // selectedLayout is kept as a plain View, so any view type at this id is accepted.
        target.selectedLayout = Utils.findRequiredView(source, R.id.selected_layout, "field 'selectedLayout'");
        // The clean button is both stored in the activity as a TextView and given a click
        // listener, so the layout may use any view type extending TextView here.
        view = Utils.findRequiredView(source, R.id.whatsapp_button, "field 'whatsappButton' and method 'clean'");
        target.whatsappButton = Utils.castView(view, R.id.whatsapp_button, "field 'whatsappButton'", TextView.class);
        viewWhatsappButton = view;
        view.setOnClickListener(new CleanClickListener(this, target));
        // From here on the views are only click targets with no activity field. Databases has no
        // row; the seven ll_ rows, images through documents, each get their own listener class.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new WhatsAppBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_images, "method 'openImagesActivity'");
        viewImages = view;
        view.setOnClickListener(new WhatsAppImagesClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_audios, "method 'openAudiosActivity'");
        viewAudios = view;
        view.setOnClickListener(new WhatsAppAudiosClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_videos, "method 'openVideosActivity'");
        viewVideos = view;
        view.setOnClickListener(new OpenVideosClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_profile, "method 'openProfileActivity'");
        viewProfile = view;
        view.setOnClickListener(new OpenProfileClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_wallpapers, "method 'openWallpapersActivity'");
        viewWallpapers = view;
        view.setOnClickListener(new OpenWallpapersClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_voices, "method 'openVoicesActivity'");
        viewVoices = view;
        view.setOnClickListener(new OpenVoicesClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_documents, "method 'openDocumentsActivity'");
        viewDocuments = view;
        view.setOnClickListener(new OpenDocumentsClickListener(this, target));
    }

    @Override
    public final void unbind() {
        // Copying target to a local and clearing the field before anything else means a second
        // unbind() call hits the null check and throws instead of repeating the work.
        WhatsAppMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's widget fields are nulled so it stops holding views from the discarded
        // layout; activity code that touches them after this sees null.
        target.prDatabases = null;
        target.prImages = null;
        target.prAudios = null;
        target.prVideos = null;
        target.prProfile = null;
        target.prWallpapers = null;
        target.prVoices = null;
        target.prDocuments = null;
        target.checkDatabases = null;
        target.checkImages = null;
        target.checkAudios = null;
        target.checkVideos = null;
        target.checkProfile = null;
        target.checkWallpapers = null;
        target.checkVoices = null;
        target.checkDocuments = null;
        target.tvDatabaseFiles = null;
        target.tvImagesFiles = null;
        target.tvAudiosFiles = null;
        target.tvVideosFiles = null;
        target.tvProfileFiles = null;
        target.tvWallpapersFiles = null;
        target.tvVoicesFiles = null;
        target.tvDocumentsFiles = null;
        target.tvPackage = null;
        target.tvSize = null;
        target.tvSign = null;
        target.tvProcessing = null;
        target.countFilesFound = null;
        target.selectedLayout = null;
        target.whatsappButton = null;

        ((CompoundButton) viewCheckDatabases).setOnCheckedChangeListener(null);
        // Each check box listener is set to null before its kept view is cleared, because the kept
        // view is the only handle left; swapping a pair would drop the view while its listener
        // stayed attached.
        viewCheckDatabases = null;
        ((CompoundButton) viewCheckImages).setOnCheckedChangeListener(null);
        viewCheckImages = null;
        ((CompoundButton) viewCheckAudios).setOnCheckedChangeListener(null);
        viewCheckAudios = null;
        ((CompoundButton) viewCheckVideos).setOnCheckedChangeListener(null);
        viewCheckVideos = null;
        ((CompoundButton) viewCheckProfile).setOnCheckedChangeListener(null);
        viewCheckProfile = null;
        ((CompoundButton) viewCheckWallpapers).setOnCheckedChangeListener(null);
        viewCheckWallpapers = null;
        ((CompoundButton) viewCheckVoices).setOnCheckedChangeListener(null);
        viewCheckVoices = null;
        ((CompoundButton) viewCheckDocuments).setOnCheckedChangeListener(null);
        viewCheckDocuments = null;
        // Click listeners are detached the same way: setOnClickListener(null) on the kept view
        // first, then the field is cleared.
        viewWhatsappButton.setOnClickListener(null);
        viewWhatsappButton = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewImages.setOnClickListener(null);
        viewImages = null;
        viewAudios.setOnClickListener(null);
        viewAudios = null;
        viewVideos.setOnClickListener(null);
        viewVideos = null;
        viewProfile.setOnClickListener(null);
        viewProfile = null;
        viewWallpapers.setOnClickListener(null);
        viewWallpapers = null;
        viewVoices.setOnClickListener(null);
        viewVoices = null;
        viewDocuments.setOnClickListener(null);
        viewDocuments = null;
    }
}
