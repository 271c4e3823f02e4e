package com.vallaria.ad;

/** Stand-in for the vallaria ad SDK's obfuscated life-cycle interface of a native ad. */
public interface o0OOO0o {
    void destroy();

    void pause();

    void resume();
}
