/*
 * Connects the myvpn layout to MyVpnActivity. The constructor looks up each required view by id,
 * casts it where a type is given, and stores it in the activity's matching field. It also gives
 * six views click listeners, each holding this binding and the activity. unbind reverses all of
 * this: it nulls every field the constructor set and detaches each listener. The clickable views
 * are kept in this object's own fields so unbind can reach them, and unbind works only once.
 */
package com.alderen.cleaner.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class MyVpnActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings are already cleared.
     */
    private MyVpnActivity activity;
    /**
     * These six view references exist only so unbind can remove their click listeners.
     */
    private View popupView;
    private View changeCountryView;
    private View vpnButtonView;
    private View vpnOnButtonView;
    private View backView;
    private View mainView;

    public MyVpnActivity_ViewBinding(MyVpnActivity activity, View view) {
        this.activity = activity;
        // Each lookup raises an error naming the quoted field if the id is missing or the view has
        // another type, so after a successful constructor every bound field is non-null.
        activity.firstOval = Utils.findRequiredViewAsType(view, R.id.first_oval, "field 'firstOval'", ImageView.class);
        activity.twoOval = Utils.findRequiredViewAsType(view, R.id.two_oval, "field 'twoOval'", ImageView.class);
        activity.country = Utils.findRequiredViewAsType(view, R.id.country, "field 'country'", TextView.class);
        activity.isp = Utils.findRequiredViewAsType(view, R.id.isp, "field 'isp'", TextView.class);
        activity.ip = Utils.findRequiredViewAsType(view, R.id.ip, "field 'ip'", TextView.class);

        // popup is both a bound field and a click target, so it is found once, cast to TextView
        // and kept for unbind; the description names disablePopUp as its handler.
        View popupClickView = Utils.findRequiredView(view, R.id.popup, "field 'popup' and method 'disablePopUp'");
        activity.popup = Utils.castView(popupClickView, R.id.popup, "field 'popup'", TextView.class);
        this.popupView = popupClickView;
        popupClickView.setOnClickListener(new DisablePopUpClickListener(this, activity));

        activity.spinner = Utils.findRequiredViewAsType(view, R.id.spinner, "field 'spinner'", Spinner.class);

        // change_country is likewise both the changeCountry field and a click target, with
        // changeCountry named as its handler.
        View changeCountryClickView = Utils.findRequiredView(view, R.id.change_country, "field 'changeCountry' and method 'changeCountry'");
        activity.changeCountry = Utils.castView(changeCountryClickView, R.id.change_country, "field 'changeCountry'", Button.class);
        this.changeCountryView = changeCountryClickView;
        changeCountryClickView.setOnClickListener(new ChangeCountryClickListener(this, activity));

        activity.paramVPN = Utils.findRequiredView(view, R.id.param_vpn, "field 'paramVPN'");
        activity.enableVpn = Utils.findRequiredView(view, R.id.action_button_vpn, "field 'enableVpn'");
        activity.clockVpn = Utils.findRequiredView(view, R.id.action_button_vpn_on, "field 'clockVpn'");
        activity.clock = Utils.findRequiredViewAsType(view, R.id.clock, "field 'clock'", TextView.class);
        activity.startOneOval = Utils.findRequiredViewAsType(view, R.id.start_one_oval, "field 'startOneOval'", ImageView.class);
        activity.startTwoOval = Utils.findRequiredViewAsType(view, R.id.start_two_oval, "field 'startTwoOval'", ImageView.class);
        activity.firstStage = Utils.findRequiredView(view, R.id.first_stage, "field 'firstStage'");
        activity.twoStage = Utils.findRequiredView(view, R.id.two_stage, "field 'twoStage'");
        activity.goodCountry = Utils.findRequiredViewAsType(view, R.id.good_country, "field 'goodCountry'", Button.class);
        activity.paramVPNSecond = Utils.findRequiredView(view, R.id.param_vpn_second, "field 'paramVPNSecond'");
        activity.inOutParam = Utils.findRequiredView(view, R.id.in_out_param, "field 'inOutParam'");
        activity.out = Utils.findRequiredViewAsType(view, R.id.out, "field 'out'", TextView.class);
        activity.in = Utils.findRequiredViewAsType(view, R.id.in, "field 'in'", TextView.class);
        activity.adUnderView = Utils.findRequiredView(view, R.id.ad_under_view, "field 'adUnderView'");
        activity.adPopup = Utils.findRequiredView(view, R.id.ad_popup, "field 'adPopup'");
        activity.adOneOval = Utils.findRequiredViewAsType(view, R.id.ad_popup_one_oval, "field 'adOneOval'", ImageView.class);
        activity.adTwoOval = Utils.findRequiredViewAsType(view, R.id.ad_popup_two_oval, "field 'adTwoOval'", ImageView.class);

        // This view and the three below are click targets only. No activity field receives them,
        // and only this binding keeps a reference.
        View vpnButton = Utils.findRequiredView(view, R.id.action_button_vpn_btn, "method 'showRewardedVideoByVPN'");
        this.vpnButtonView = vpnButton;
        vpnButton.setOnClickListener(new VpnRewardClickListener(this, activity));

        View vpnOnButton = Utils.findRequiredView(view, R.id.action_button_vpn_on_btn, "method 'disableVpn'");
        this.vpnOnButtonView = vpnOnButton;
        vpnOnButton.setOnClickListener(new VpnDisableClickListener(this, activity));

        View backButton = Utils.findRequiredView(view, R.id.rl_back, "method 'onBack'");
        this.backView = backButton;
        backButton.setOnClickListener(new VpnBackClickListener(this, activity));

        // The main container gets a listener as well; its description names mainClick, which hides
        // the popup.
        View mainContainer = Utils.findRequiredView(view, R.id.main_rl, "method 'mainClick'");
        this.mainView = mainContainer;
        mainContainer.setOnClickListener(new VpnMainClickListener(this, activity));
    }

    @Override
    public final void unbind() {
        // activity is read and then set to null before any other step, so a second call hits the
        // IllegalStateException.
        MyVpnActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Clears every field the constructor set; updateTrafficText and showIdleLayout test for
        // these nulls when they run after unbind.
        activity.firstOval = null;
        activity.twoOval = null;
        activity.country = null;
        activity.isp = null;
        activity.ip = null;
        activity.popup = null;
        activity.spinner = null;
        activity.changeCountry = null;
        activity.paramVPN = null;
        activity.enableVpn = null;
        activity.clockVpn = null;
        activity.clock = null;
        activity.startOneOval = null;
        activity.startTwoOval = null;
        activity.firstStage = null;
        activity.twoStage = null;
        activity.goodCountry = null;
        activity.paramVPNSecond = null;
        activity.inOutParam = null;
        activity.out = null;
        activity.in = null;
        activity.adUnderView = null;
        activity.adPopup = null;
        activity.adOneOval = null;
        activity.adTwoOval = null;
        // The listeners hold the activity, so each is detached before its view reference is
        // dropped, and these views no longer point back at the activity.
        this.popupView.setOnClickListener(null);
        this.popupView = null;
        this.changeCountryView.setOnClickListener(null);
        this.changeCountryView = null;
        this.vpnButtonView.setOnClickListener(null);
        this.vpnButtonView = null;
        this.vpnOnButtonView.setOnClickListener(null);
        this.vpnOnButtonView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.mainView.setOnClickListener(null);
        this.mainView = null;
    }
}
