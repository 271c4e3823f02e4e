package cn.callerio.news.model;

import cn.callerio.news.service.nav.NavInfo;

/** The five-star review offer: the review to copy, its coins, and where complaints go. */
public class PositiveReviewPopup {
    public String review_content;
    public String score;
    public String reward_action;
    public NavInfo need_vent;
}
