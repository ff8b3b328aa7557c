// Stand-in for the ad shell's ad manager (an ad service that can't be had here). The game reaches
// it by reflection; a reward request is reported as earned.
package com.android.boot.ad;

import android.util.Log;

public class AdManager {
    public void showReward(RewardCallback callback) {
        Log.d("AdManager", "showReward");
        callback.onReward();
    }
}
