package com.cylaren.tasbeeh;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
