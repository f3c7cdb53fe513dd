package com.windmill.sdk.models;

import java.util.Map;

/**
 * Stand-in for the WindMill (Sigmob) ad SDK's requests: the placement to fill, for a user. There is
 * no ad server; a placement id that is empty can't be filled.
 */
public class WMAdRequest {

    private final String placementId;

    public WMAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public boolean canFill() {
        return placementId != null && !placementId.isEmpty();
    }

    public String getPlacementId() {
        return placementId;
    }
}
