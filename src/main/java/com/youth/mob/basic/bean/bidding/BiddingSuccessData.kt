package com.youth.mob.basic.bean.bidding

/** What a bidding ad is told when it wins. */
class BiddingSuccessData
