/*
 * Shared constants: tag strings for each ad SDK channel, a skip message for unsupported channels,
 * ad load status codes, and bidding and coordinate defaults.
 */
package com.wj.mobads.manager;

public final class AdsConstant {

    /**
     * Tags are not all upper case (Tobid, BeiZi), so copy them exactly.
     */
    public static final String SDK_TAG_CSJ = "CSJ";
    public static final String SDK_TAG_YLH = "YLH";
    public static final String SDK_TAG_KS = "KS";
    public static final String SDK_TAG_BLK = "BLK";
    public static final String SDK_TAG_BAIDU = "BD";
    public static final String SDK_TAG_MOBIUS = "MOBIUS";
    public static final String SDK_TAG_SIGMOB = "SIGMOB";
    public static final String SDK_TAG_YOYO = "YOYO";
    public static final String SDK_TAG_UBIX = "UBIX";
    public static final String SDK_TAG_TOBID = "Tobid";
    public static final String SDK_TAG_TM = "TM";
    public static final String SDK_TAG_CXING = "CXING";
    public static final String SDK_TAG_BZ = "BeiZi";
    public static final String SDK_TAG_FW = "FW";
    public static final String SDK_TAG_HUYU = "HUYU";
    public static final String SDK_TAG_JUTUI = "JUTUI";

    public static final String NOT_SUPPORT_SUPPLIER_TIPS = "未支持的SDK渠道，跳过该渠道加载。";

    /**
     * Status codes run from -1 to 3 with no gaps, and -1 is kept apart from 0, which is loading.
     */
    public static final int AD_STATUS_DEFAULT = -1;

    public static final int AD_STATUS_LOADING = 0;

    public static final int AD_STATUS_LOAD_SUCCESS = 1;

    public static final int AD_STATUS_LOAD_FAILED = 2;

    public static final int AD_STATUS_NEED_SHOW = 3;

    /**
     * Shares the value 2 with AD_BIDDING and AD_STATUS_LOAD_FAILED, so only the field holding the
     * value tells them apart.
     */
    public static final int AD_PLATFORM_NOTIFY = 2;

    public static final int AD_BIDDING = 2;
    /**
     * 竞价失败原因_低于最高价
     * */
    public static final int BIDDING_LOSS_LOW_PRICE = 1;
    /**
     * 没有ECPM数据
     * */
    public static final int VALUE_NO_ECPM = -1;
    /**
     * 默认x、y坐标
     * */
    public static final double DEFAULT_PERCENT = 0d;
}
