package com.kwad.sdk.api;

/** Stand-in for a Kuaishou ad image: the stand-in's ads carry no image address. */
public class KsImage {

    public String getImageUrl() {
        return "";
    }
}
