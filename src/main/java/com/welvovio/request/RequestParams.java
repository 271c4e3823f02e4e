/*
 * Collects request parameters in a HashMap and renders them as a URL query string, as used by
 * AsyncRequestHelper.asyncPost. The no-argument constructor hands the new object to
 * AdParams2.initParams; the Map and Parcel constructors do not. As a result, copy, clone and
 * unparcelled objects hold exactly the copied entries. Parcelling writes the whole map as one
 * Serializable.
 */
package com.welvovio.request;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 一个便捷的HTTP请求参数构建对象
 */
public final class RequestParams implements Parcelable, Cloneable{

    public HashMap params = new HashMap();

    /**
     * 初始化一个参数对象
     */
    public RequestParams() {
        AdParams2.initParams(this);
    }

    @Override
    public String toString() {
        return toQueryString();
    }

    /**
     * 将任意Key-Value进行存储
     *
     * @param key   唯一的Key
     * @param value 任意的value值，但最终这里会被转化为{@link String}类型
     */
    public RequestParams put(String key, Object value) {
        // String.valueOf turns a null value into the text "null"; a repeated key replaces the
        // earlier value.
        this.params.put(key, String.valueOf(value));
        return this;
    }

    /**
     * 复制一个RequestParams对象
     *
     * @return 返回一个新的RequestParams对象，之前几次写入过的Value均不受影响
     */
    public RequestParams copy() {
        return new RequestParams(toMap());
    }

    /**
     * 将 {@code Params}对象进行一次浅复制，将已写入的参数写入新的Map并返回
     *
     * @return 返回浅复制的Map对象
     */
    public Map toMap() {
        Map map = new HashMap();
        map.putAll(this.params);
        return map;
    }

    /**
     * 放入一组map参数，这组参数将与之前存入的参数进行一次合并配置写入
     *
     * @param map 任意的参数Map对象
     * @return RequestParams对象，之前的参数均会保留
     */
    public RequestParams putAll(Map<?, ?> map) {
        if (map == null) return this;
        // Entries are stored as given, without String.valueOf, yet toQueryString casts keys and
        // values to String, so this map must hold strings only.
        this.params.putAll(map);
        return this;
    }

    /**
     * 初始化一个参数对象，并填入几组参数
     *
     * @param map 几组参数
     */
    public RequestParams(Map<?, ?> map) {
        putAll(map);
    }

    /**
     * 将参数转化为Query String形式
     *
     * @return QueryString形式的字符串
     */
    public String toQueryString() {
        if (this.params == null || this.params.size() == 0) {
            return "";
        }
        StringBuffer queryString = new StringBuffer();
        queryString.append("?");
        // i counts the entries written so far, so "&" goes between entries but not after the last:
        // {a="x y", b=1} yields ?a=x%20y&b=1 or ?b=1&a=x%20y.
        int i = 0;
        // HashMap order is unspecified, so parameter order can differ between runs. Values are
        // URL-encoded; keys are appended as they are.
        for (String next : (Set<String>) this.params.keySet()) {
            queryString.append(next).append("=").append(Uri.encode((String) this.params.get(next)));
            i++;
            if (i < this.params.size()) {
                queryString.append("&");
            }
        }
        return queryString.toString();
    }

    /**
     * 使得RequestParams对象支持克隆
     *
     * @return 返回一个被克隆的RequestParams对象
     */
    @Override
    public Object clone() {
        // Returns copy() rather than super.clone, so the clone gets its own HashMap instead of
        // sharing this one.
        return copy();
    }

    public RequestParams(Parcel parcel) {
        // Replaces the map created by the field initializer with the one read from the parcel;
        // AdParams2.initParams is not called.
        params = (HashMap) parcel.readSerializable();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(params);
    }


    public static final Creator<RequestParams> CREATOR = new Creator<RequestParams>() {
        @Override
        public RequestParams createFromParcel(Parcel in) {
            return new RequestParams(in);
        }

        @Override
        public RequestParams[] newArray(int size) {
            return new RequestParams[size];
        }
    };
}
