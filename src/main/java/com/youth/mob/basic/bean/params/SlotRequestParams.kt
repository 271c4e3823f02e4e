package com.youth.mob.basic.bean.params

/**
 * Caller's settings of one load: "LOAD" or "PRELOAD", the accepted view size in dp (-1 when not
 * given), and the cash-back amount of an order ad.
 */
class SlotRequestParams {
    var mediaLoadType = "LOAD"
    var viewAcceptedWidth = -1f
    var viewAcceptedHeight = -1f
    var mediaOrderCashBackAmount = 0
}
