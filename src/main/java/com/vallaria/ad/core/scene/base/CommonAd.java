/*
 * Binds a scene ad to listener type T and restates the supertypes' price and bid methods; bidLoss
 * takes an int price, bidWin a String.
 */
package com.vallaria.ad.core.scene.base;

import com.vallaria.ad.OooO;

public interface CommonAd<T extends CommonInteractionListener> extends OooO, BaseAd<T> {

    @Override
    int getPrice();

    @Override
    void bidLoss(int secPrice, String adnId, int lossReason);

    @Override
    void bidWin(String secPrice, int winType);
}
