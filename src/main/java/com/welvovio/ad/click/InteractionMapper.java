/*
 * Maps the integer interaction type from an ad response to the InteractionType that AdClickHandler
 * switches on. Values 2, 4 and 5 share APP_INNER, and any unlisted value, such as 0 or 7, falls
 * back to BROWSER like 1.
 */
package com.welvovio.ad.click;

public class InteractionMapper {
    public static InteractionType fromInteractionType(int interactionType) {
        InteractionType type;
        switch (interactionType) {
            case 1:
                type = InteractionType.BROWSER;
                break;
            case 2:
            case 4:
            case 5:
                type = InteractionType.APP_INNER;
                break;
            case 3:
                type = InteractionType.DOWNLOAD;
                break;
            case 6:
                type = InteractionType.VISIT_DOWNLOAD;
                break;
            case 13:
                type = InteractionType.DEEPLINK;
                break;
            default:
                type = InteractionType.BROWSER;
        }
        return type;
    }
}
