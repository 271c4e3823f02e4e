package cn.callerio.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * A comment or reply on an article: who wrote it, what, when, and its likes and replies. It
 * travels in bundles as its JSON.
 */
public class ArticleComment implements Parcelable {
    public String id;
    public String subid;
    public String avatar;
    public String nickname;
    public String content;
    public long add_time;
    public int reply_count;
    public int oper;
    public int ban_comment;
    public boolean isSupport;
    public int support_count;
    public Article article;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ArticleComment> CREATOR = new Creator<ArticleComment>() {
        @Override
        public ArticleComment createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), ArticleComment.class);
        }

        @Override
        public ArticleComment[] newArray(int size) {
            return new ArticleComment[size];
        }
    };
}
