package io.zalsarix.feature.language.impl;

public final class BuildConfig {
    public static final java.lang.String[] languages = {
            "en",
            "ru",
            "ky"
    };
};
