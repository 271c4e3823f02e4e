package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.plugin.at;
import com.qq.e.comm.plugin.bt;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the GDT (YLH) self-rendered ad loader: answers at once with ads for the position. */
public class NativeUnifiedAD {

    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(int count) {
        List<NativeUnifiedADData> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new NativeUnifiedADDataAdapter(new bt(new at(posId))));
        }
        listener.onADLoaded(ads);
    }
}
