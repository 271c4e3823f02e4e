package cn.callerio.news.model;

import java.util.ArrayList;

/** The newcomer's reading guide: the articles it offers and its coin image. */
public class NewcomerReader {
    public String score_img;
    public ArrayList<Article> article;
}
