package cn.callerio.news.model;

/** The ad scene and mixed ad position that a task or reward plays. */
public class YouthMediaConfig {
    public String media_scene_id;
    public String media_mixed_position_id;
}
