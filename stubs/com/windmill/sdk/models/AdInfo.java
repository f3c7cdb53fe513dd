package com.windmill.sdk.models;

/**
 * Stand-in for the WindMill (Sigmob) ad SDK's info on a shown ad. No bidding happens here, so the
 * eCPM is 0.
 */
public class AdInfo {

    private final int adType;

    public AdInfo(int adType) {
        this.adType = adType;
    }

    public String geteCPM() {
        return "0";
    }

    public String getNetworkName() {
        return "sigmob";
    }

    public int getAdType() {
        return adType;
    }
}
