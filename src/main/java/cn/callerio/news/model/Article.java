package cn.callerio.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * A feed article or video: what the list shows (title, thumbs, video time), where it opens
 * ({@code url}), and its share counts. It travels in bundles as its JSON.
 */
public class Article implements Parcelable {
    public String id;
    public String title;
    public String description;
    public String url;
    public String thumb;
    public String thumbUrl;
    public ArrayList<String> extra;
    public String catname;
    public String cid;
    public String scene_id;
    public String positionId;
    public String msg_id;
    public String signature;
    public String video_time;
    public String money;
    public String share_guide_title;
    public int ctype;
    public int change_type;
    public int source_type;
    public int is_collect;
    public int shareNum;
    public int share_num;
    public boolean isVideo;
    public boolean is_read;
    /** The list cell: 1 one image, 2 three images, 4 a topic card; 0 until ArticleUtils decides. */
    public int item_type;
    /** The publishing account, publish time (s) and read count, for the list's info row. */
    public String account_name;
    public long input_time;
    public int read_num;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), Article.class);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };
}
