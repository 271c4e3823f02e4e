package com.vallaria.ad;

/** Stand-in for the vallaria ad SDK's obfuscated bidding interface: price and bid results of an ad. */
public interface OooO {
    int getPrice();

    void bidLoss(int secPrice, String adnId, int lossReason);

    void bidWin(String secPrice, int winType);
}
