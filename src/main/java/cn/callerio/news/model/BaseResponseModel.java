package cn.callerio.news.model;

import cn.callerio.news.basic.network.bean.YouthResponse;

/**
 * The answer envelope under the name that most of the app's requests use.
 */
public class BaseResponseModel<T> extends YouthResponse<T> {
}
