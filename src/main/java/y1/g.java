/*
 * Static one-line forwarders to Kotlin's Intrinsics: two null checks that put a parameter or
 * expression name in their error, a plain null check, null-safe equality and the
 * uninitialised-property error.
 */
package y1;

import kotlin.jvm.internal.Intrinsics;

/** The short name under which the code calls kotlin.jvm.internal.Intrinsics; hands on to it. */
public final class g {
    private g() {
    }

    public static void s(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void r(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void p(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean h(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Intrinsics throws UninitializedPropertyAccessException here, so a call to p0 never returns
     * normally.
     */
    public static void p0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
