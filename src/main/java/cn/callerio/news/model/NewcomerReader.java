package cn.callerio.news.model;

import java.util.ArrayList;
import java.util.List;

/** The articles offered to a new reader by the newcomer guide. */
public class NewcomerReader {
    public List<Article> article = new ArrayList<>();
}
