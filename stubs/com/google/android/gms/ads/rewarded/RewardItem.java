// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads SDK, not served
// here). The project reads nothing from it; it only marks that a reward was earned.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
