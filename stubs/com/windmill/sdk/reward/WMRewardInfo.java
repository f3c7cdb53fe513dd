package com.windmill.sdk.reward;

/** Stand-in for the WindMill (Sigmob) reward: granted or not, with its transaction id. */
public class WMRewardInfo {

    private final boolean reward;
    private final String transId;

    public WMRewardInfo(boolean reward, String transId) {
        this.reward = reward;
        this.transId = transId;
    }

    public boolean isReward() {
        return reward;
    }

    public String getTrans_id() {
        return transId;
    }
}
