package com.torvovan.car_key_simulator.activity;

import android.os.Bundle;

import ads.click.CarKeyMenuActivity;

import com.carkey.remote.simulator.R;

/**
 * Shown instead of the start screen when the ads config refuses access and is not loaded.
 */
public class CarKey_Warning_Activity extends CarKeyMenuActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This screen adds only its layout to what CarKeyMenuActivity sets up.
        setContentView(R.layout.activity_warning);
    }
}
