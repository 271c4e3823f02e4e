package cn.callerio.news.model.mob.bean;

/** An ad scene with its positions and how its dialogs' close button may show an ad. */
public class MediaSceneConfig {
    public String sceneId;
    public String sceneName;
    public String mixedPositionId;
    public String interstitialPositionId;
    public String splashPositionId;
    public String listFlowPositionId;
    public Integer dialogCloseMediaState;
    public Integer dialogCloseMediaWeight;
}
