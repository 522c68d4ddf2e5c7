package com.torvovan.car_key_simulator.perviousActivities;

import android.content.Intent;
import android.os.Bundle;

import ads.click.CarKeyMenuActivity;

import com.carkey.remote.simulator.R;

/**
 * First step of the setup flow. The policy link calls onPolicyClick from the layout; continue
 * goes through the ad step to the country step.
 */
public class Privacy_Policy_Activity extends CarKeyMenuActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        // showAdThen takes a follow-up that returns a value, so this one returns null. The country
        // screen opens only when the ad step has run it.
        findViewById(R.id.btn_continue).setOnClickListener(v -> showAdThen(this, () -> {
            startActivity(new Intent(this, Key_ShowCountry_Activity.class));
            return null;
        }));
    }
}
