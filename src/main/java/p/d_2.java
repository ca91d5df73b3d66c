package p;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import util.ApiUtils;

/**
 * The stdlib and DataStore helpers that the code calls under this merged name; each hands on to
 * the real function (the app's own members of this name are in util.ApiUtils).
 */
public final class d_2 {
    private d_2() {
    }

    /** stringPreferencesKey */
    public static Preferences.Key<String> E0(String name) {
        return PreferencesKeys.stringKey(name);
    }

    /** intPreferencesKey */
    public static Preferences.Key<Integer> X(String name) {
        return PreferencesKeys.intKey(name);
    }

    /** kotlin.ResultKt.throwOnFailure */
    public static void H0(Object result) {
        ApiUtils.throwOnFailure(result);
    }
}
