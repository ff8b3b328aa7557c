// Stand-in for the Xiaomi ad SDK's reward record (an ad service that can't be had here); the game
// only receives it.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
