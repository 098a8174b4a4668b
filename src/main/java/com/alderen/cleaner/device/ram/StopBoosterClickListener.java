/*
 * Click handler that aborts a boost. It broadcasts the force-stop action with a false flag, then
 * the back-one-tap action, then removes the overlay, cancels the boost and stops the service, in
 * that order.
 */
package com.alderen.cleaner.device.ram;

import android.content.Intent;
import android.view.View;

final class StopBoosterClickListener implements View.OnClickListener {

    private BoosterService service;

    StopBoosterClickListener(BoosterService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        service.sendBroadcast(new Intent()
                .setAction("com.boosterandcleaner.elf.magicBROADCAST_FORCE_STOP")
                .putExtra("com.boosterandcleaner.elf.magicFORCE_STOP", false)
        );
        service.sendBroadcast(new Intent().setAction("com.boosterandcleaner.elf.magicBROADCAST_BACK_ONE_TAP"));
        service.removeOverlayView(true);
        service.cancelBoost();
        service.stopSelf();
    }
}
