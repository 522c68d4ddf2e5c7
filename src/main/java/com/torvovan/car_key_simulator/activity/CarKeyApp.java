/*
 * After the base application setup, initializes PushService with this application and then sets
 * its app id.
 */
package com.torvovan.car_key_simulator.activity;

import app.ads.AdsApplication;
import app.push.PushService;

public class CarKeyApp  extends AdsApplication{
    @Override
    public void onCreate() {
        super.onCreate();
        PushService.initialize(this);
        PushService.setAppId("YOUR_PUSH_APP_ID");

    }
}
