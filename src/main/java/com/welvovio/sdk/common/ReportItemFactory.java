/*
 * Builds a SlotInfo from a slot id, slot type and count; the Context argument is accepted but
 * never read.
 */
package com.welvovio.sdk.common;

import android.content.Context;

import com.welvovio.sdk.model.SlotInfo;

public abstract class ReportItemFactory {

    public static SlotInfo createReportItem(Context context, String sid, int type,int num) {
        SlotInfo result = new SlotInfo();
        result.setSlotId(sid);
        result.setSlotType(type);
        result.setCount(num);
        return result;
    }
}
