package cn.callerio.news.service.share;

/**
 * A WeChat mini program to open: the app id it goes through, the program's id, its page and its
 * type (0 release, 1 test, 2 preview).
 */
public class MiniProgram {
    public String appId;
    public String miniprogramId;
    public String path;
    public int miniprogramType;
}
