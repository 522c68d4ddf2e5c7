/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, which no registry here serves): only the
 * members this app calls, no network.
 */
package com.google.android.gms.ads.rewarded;

/**
 * The SDK's RewardItem declares getAmount() and getType(); this stub declares neither.
 */
public interface RewardItem {
}
