package com.privonor.gameguide.tinythief;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
