package com.brilevan.fivedingzhi;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
