package cn.callerio.news.model;

/** The answer to registering a device: the id that the backend gave it. */
public class SystemInitModel {
    public String device_id;
}
