/*
 * Single callback type joining two supertypes: onSuccess receives an Object, onFailure a code and
 * message.
 */
package com.vallaria.ad.base.image;

import com.vallaria.ad.o0OOo000;
import com.vallaria.ad.oO0o0o;

public interface ImageCallback extends o0OOo000, oO0o0o {
    @Override
    void onSuccess(Object data);
    @Override
    void onFailure(int code, String msg);
}
