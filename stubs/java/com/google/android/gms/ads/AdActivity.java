// Stand-in for Google Mobile Ads' full-screen ad screen: a plain "Ad" placeholder; a tap or back closes it and
// ends the shown InterstitialAd with onAdClosed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView ad = new TextView(this);
        ad.setText("Ad");
        ad.setTextSize(48);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.LTGRAY);
        // A tap closes the screen here, where a tap on the SDK's ad opens the ad's destination.
        ad.setOnClickListener(v -> finish());
        setContentView(ad);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InterstitialAd shown = InterstitialAd.showing;
        if (isFinishing() && shown != null) {
            InterstitialAd.showing = null;
            shown.closed();
        }
    }
}
