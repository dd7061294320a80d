package com.torsatec;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
