package cn.callerio.news.model.event;

/** The reading reward circle of an article page completed. */
public class ArticleDetailCircleReward {
}
