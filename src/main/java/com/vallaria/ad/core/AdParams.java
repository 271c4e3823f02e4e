package com.vallaria.ad.core;

/**
 * Parameters of one ad request: the ad position id that a load asks for.
 */
public class AdParams {
    private final String posId;

    public AdParams(String posId) {
        this.posId = posId;
    }

    public String getPosId() {
        return posId;
    }
}
