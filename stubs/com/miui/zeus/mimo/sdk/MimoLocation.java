package com.miui.zeus.mimo.sdk;

/** Stand-in for a location the app may hand to Mimo in place of the SDK reading it. */
public class MimoLocation {
}
