package cn.callerio.news.service.share;

import cn.callerio.news.R;

/**
 * The ways to share an article, in the order the share panel lists them: index numbers the way,
 * sensorName names it in share links and tracking. Icon and label may be changed for a panel.
 */
public enum ShareEnum {
    WEIXIN_CIRCLE(1, "朋友圈", R.drawable.share_weixin_circle_icon, "wechat_moments"),
    WEIXIN(2, "微信好友", R.drawable.share_weixin_icon, "wechat_friend"),
    SYSTEM(5, "更多分享", R.drawable.share_system, "system"),
    COPY(6, "复制链接", R.drawable.share_copy, "copy_link"),
    FONT(7, "字体设置", R.drawable.share_font, "font"),
    FAVORITE(8, "不感兴趣", R.drawable.share_dislike, "dislike"),
    SUGGEST(12, "反馈", R.drawable.share_suggest, "feedback"),
    COLLECT(13, "收藏", R.drawable.share_collect, "collect");

    public final int index;
    public final String sensorName;
    public int iconRes;
    private String label;

    ShareEnum(int index, String label, int iconRes, String sensorName) {
        this.index = index;
        this.label = label;
        this.iconRes = iconRes;
        this.sensorName = sensorName;
    }

    /** The label shown on the panel. */
    public String getName() {
        return label;
    }

    public void setName(String name) {
        this.label = name;
    }
}
