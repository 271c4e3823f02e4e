/*
 * Builds the slot description for one ad request from a unit id and size. The position is always
 * set to 1, and the count argument is stored through setAdType as it stands.
 */
package com.welvovio.device;

import com.welvovio.ad.request.SlotParams;

/**
 * Builds ads requests for Mobius SDK.
 */
public class AdRequestFactory {

    public static SlotParams buildRequest(String adUnitId, int width, int height, int count) {
        SlotParams slotParams = new SlotParams();
        slotParams.setSlotId(adUnitId);
        slotParams.setAdType(count);
        slotParams.setHeight(height);
        slotParams.setWidth(width);
        slotParams.setPosition(1);

        return slotParams;
    }

}
