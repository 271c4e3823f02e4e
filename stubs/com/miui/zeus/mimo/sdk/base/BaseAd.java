package com.miui.zeus.mimo.sdk.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Mimo ad base: a filled ad carries its bid price (fen) in its extra info, and the
 * bid results reported through win and loss are kept in {@link #BIDDING_REPORTS}, standing for
 * Mimo's server that receives them.
 */
public abstract class BaseAd {

    /** Keys of the bid results handed to win and loss. */
    public interface IBidding {
        String EXPECT_COST_PRICE = "expect_cost_price";
        String HIGHEST_LOSS_PRICE = "highest_loss_price";
        String WIN_PRICE = "win_price";
        String LOSS_REASON = "loss_reason";
        String ADN_ID = "adn_id";
    }

    /** Why a Mimo ad lost a bid. */
    public interface LossReason {
        int TYPE_LOWER_OTHER_BIDDER_PRICE = 1;
    }

    /** Bid results received, in order, as "win" or "loss" with their values. */
    public static final List<Map<String, Object>> BIDDING_REPORTS = new ArrayList<>();

    /** The bid price of every filled stand-in ad, in fen. */
    static final long PRICE = 1000L;

    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    protected void fill() {
        mediaExtraInfo.put("price", PRICE);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void win(Map<String, Long> result) {
        Map<String, Object> report = new HashMap<>(result);
        report.put("result", "win");
        BIDDING_REPORTS.add(report);
    }

    public void loss(Map<String, Object> result) {
        Map<String, Object> report = new HashMap<>(result);
        report.put("result", "loss");
        BIDDING_REPORTS.add(report);
    }
}
