package com.kwad.sdk.api;

/** Stand-in for the Kuaishou privacy controller: what the app lets the SDK read. */
public abstract class KsCustomController {

    public boolean canReadLocation() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public String getOaid() {
        return null;
    }
}
