/*
 * Holds request parameters as a map of strings that can be rendered as a URL query, copied, or
 * passed through a Parcel as a serialized HashMap. The no-argument constructor preloads
 * CommonParams. The Map constructor and copy take entries exactly as given.
 */
package com.welvovio.ad.http;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class RequestParams implements Parcelable, Cloneable {
    public HashMap params = new HashMap();

    /**
     * Stores String.valueOf(value), so a null value becomes the text "null". Returns this for
     * chaining.
     */
    public RequestParams put(String key, Object value) {
        this.params.put(key, String.valueOf(value));
        return this;
    }

    public Map toMap() {
        Map map = new HashMap();
        map.putAll(this.params);
        return map;
    }

    public String toString() {
        return toQueryString();
    }

    public RequestParams() {
        CommonParams.fill(this);
    }

    public RequestParams(Map map) {
        this.putAll(map);
    }

    public RequestParams(Parcel in) {
        this.params = (HashMap) in.readSerializable();
    }

    /**
     * Values must be Strings because each one is cast, and entries added by putAll are not
     * converted. Example: {a=1, b=2} gives "?a=1&b=2" in HashMap iteration order. An empty map
     * gives "".
     */
    public String toQueryString() {
        if (this.params != null && this.params.size() != 0) {
            int count = 0;
            StringBuffer sb = new StringBuffer();
            sb.append("?");
            Iterator iterator = this.params.keySet().iterator();

            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                ++count;
                sb.append(key).append("=").append((String) this.params.get(key));
                if (count < this.params.size()) {
                    sb.append("&");
                }
            }

            return sb.toString();
        } else {
            return "";
        }
    }

    public Object clone() {
        return this.copy();
    }

    /**
     * The copy holds exactly this object's entries and does not refill the common params.
     */
    public RequestParams copy() {
        return new RequestParams(this.toMap());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The whole map is written as one Serializable, matching the single readSerializable in the
     * Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.params);
    }

    public RequestParams putAll(Map params) {
        if (null == params) {
            return this;
        } else {
            this.params.putAll(params);
            return this;
        }
    }

    public static final Creator<RequestParams> CREATOR = new Creator<RequestParams>() {
        public RequestParams createFromParcel(Parcel in) {
            return new RequestParams(in);
        }

        public RequestParams[] newArray(int size) {
            return new RequestParams[size];
        }
    };
}
