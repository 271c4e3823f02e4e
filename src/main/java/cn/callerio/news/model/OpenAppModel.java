package cn.callerio.news.model;

/** An app to open: its package, the link that opens it, and the page shown when it is missing. */
public class OpenAppModel {
    public String package_name;
    public String install_url;
    public String web_url;
    public int type;
}
