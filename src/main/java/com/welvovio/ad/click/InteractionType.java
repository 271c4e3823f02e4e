package com.welvovio.ad.click;

/**
 * What a click on an ad does; InteractionMapper maps the served code to it.
 */
public enum InteractionType {
    APP_INNER,
    DOWNLOAD,
    VISIT_DOWNLOAD,
    DEEPLINK,
    BROWSER
}
