package cn.callerio.news.service.share;

import java.util.List;
import java.util.Random;

import cn.callerio.news.model.Article;
import cn.callerio.news.model.share.IShareCallBack;

/**
 * What is shared: an article's link with its title and text, where the share came from
 * ({@code source_code}, {@code from}; 4 shares to Moments through the Moments domain) and what
 * follows it ({@code type}: 0 runs the share task, 1 reports to the server, 6 tells {@link #callBack}).
 */
public class ShareInfo {
    public String id;
    public String title;
    public String description;
    public String url;
    public String share_url;
    public String thumb;
    public String source_code;
    public String shareId;
    public String shareWayName;
    public int type;
    public int from;
    public IShareCallBack callBack;
    /** What the share earns, as the share panel tells it; none when the share has no reward. */
    public ShareConfig shareConfig;

    public ShareInfo() {
    }

    public ShareInfo(Article article, String source_code, int type, int from, String shareId, IShareCallBack callBack) {
        if (article != null) {
            id = article.id;
            title = article.title;
            description = article.description;
            url = article.url;
            share_url = article.url;
            thumb = article.thumbUrl;
        }
        this.source_code = source_code;
        this.type = type;
        this.from = from;
        this.shareId = shareId;
        this.callBack = callBack;
    }

    /** How often the article was shared and what it earned, with the lines (HTML) that tell the reward. */
    public static class ShareConfig {
        public int shareNum;
        public String shareMoney;
        public List<String> rewardInfo;

        /** One of the reward lines, picked at random; none without lines. */
        public String randomRewardInfo() {
            return rewardInfo == null || rewardInfo.isEmpty() ? null : rewardInfo.get(new Random().nextInt(rewardInfo.size()));
        }
    }
}
