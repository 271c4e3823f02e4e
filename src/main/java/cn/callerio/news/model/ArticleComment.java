package cn.callerio.news.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A comment on an article, or a reply to one (then subid is the reply's id as the server gives it).
 */
public class ArticleComment implements Parcelable {
    public String id;
    public String subid;
    public String uid;
    public String avatar;
    public String nickname;
    public String content;
    /** Seconds since the epoch; 0 for one just written. */
    public long add_time;
    public int reply_count;
    public int support_count;
    public boolean isSupport;
    /** 1: the user may delete it (their own). */
    public int oper;
    /** 1: replying is switched off. */
    public int ban_comment;
    public Article article;

    public ArticleComment() {
    }

    protected ArticleComment(Parcel in) {
        id = in.readString();
        subid = in.readString();
        uid = in.readString();
        avatar = in.readString();
        nickname = in.readString();
        content = in.readString();
        add_time = in.readLong();
        reply_count = in.readInt();
        support_count = in.readInt();
        isSupport = in.readByte() != 0;
        oper = in.readInt();
        ban_comment = in.readInt();
        article = in.readParcelable(Article.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(subid);
        dest.writeString(uid);
        dest.writeString(avatar);
        dest.writeString(nickname);
        dest.writeString(content);
        dest.writeLong(add_time);
        dest.writeInt(reply_count);
        dest.writeInt(support_count);
        dest.writeByte((byte) (isSupport ? 1 : 0));
        dest.writeInt(oper);
        dest.writeInt(ban_comment);
        dest.writeParcelable(article, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ArticleComment> CREATOR = new Creator<ArticleComment>() {
        @Override
        public ArticleComment createFromParcel(Parcel in) {
            return new ArticleComment(in);
        }

        @Override
        public ArticleComment[] newArray(int size) {
            return new ArticleComment[size];
        }
    };
}
