package com.welvovio.sdk.api.ad.views.express;

import android.content.Context;
import android.widget.VideoView;

/**
 * The video view of an ad; scale mode 1 fills the space it is given instead of keeping the
 * video's aspect.
 */
public class CustomVideoView extends VideoView {
    public final int scaleMode;

    public CustomVideoView(Context context, int scaleMode) {
        super(context);
        this.scaleMode = scaleMode;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (scaleMode == 1) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
