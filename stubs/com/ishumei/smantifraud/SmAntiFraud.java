package com.ishumei.smantifraud;

import android.content.Context;

/**
 * Stand-in for the Shumei anti-fraud SDK: create keeps the options and collects nothing.
 */
public class SmAntiFraud {
    private static SmOption option;

    public static void create(Context context, SmOption smOption) {
        option = smOption;
    }

    /** The SDK's options: channel, organization, app id and the public key it encrypts with. */
    public static class SmOption {
        private String channel;
        private String organization;
        private String appId;
        private String publicKey;

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }
    }
}
