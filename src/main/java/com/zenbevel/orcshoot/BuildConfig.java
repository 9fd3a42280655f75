package com.zenbevel.orcshoot;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
