package com.qq.e.ads.rewardvideo;

import java.util.Map;

/** Stand-in for the GDT reward video callbacks. */
public interface RewardVideoADListener {

    void onADLoad();

    void onReward(Map<String, Object> map);

    void onADClose();

    void onError(int code, String message);
}
