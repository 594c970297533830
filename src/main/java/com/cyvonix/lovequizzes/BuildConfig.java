package com.cyvonix.lovequizzes;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
