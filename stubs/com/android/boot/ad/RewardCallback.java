// Stand-in for the ad shell's reward callback (the shell can't be had here).
package com.android.boot.ad;

public interface RewardCallback {
    void onReward();

    void onFailed();
}
