/*
 * Stand-in for the host app's locale helper: a locale flag is the index of a locale among the
 * JVM's available locales, and its description is the locale's language tag (e.g. "en-US").
 */
package com.alipay.mobile.framework.locale;

import java.util.Arrays;
import java.util.Locale;

public class LocaleHelper {
    private static final LocaleHelper INSTANCE = new LocaleHelper();
    private final Locale[] locales = Locale.getAvailableLocales();

    public static LocaleHelper getInstance() {
        return INSTANCE;
    }

    /** The flag of the default locale; with followSystem false the app's own (here the same). */
    public int getAvailableLocaleFlag(boolean followSystem) {
        return Arrays.asList(locales).indexOf(Locale.getDefault());
    }

    public String getLocaleDesByFlag(int flag) {
        return (flag >= 0 && flag < locales.length ? locales[flag] : Locale.getDefault()).toLanguageTag();
    }
}
