/*
 * Holds one shared instance of each interpolator, created when the class loads, so animations can
 * reuse them instead of allocating new ones; all five are final and never replaced.
 */
package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import r0.EmphasizedInterpolator;
import r0.StandardInterpolator;
import r0.c_2;

public final class MotionInterpolators {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final EmphasizedInterpolator emphasizedInterpolator = new EmphasizedInterpolator();
    public static final StandardInterpolator standardInterpolator = new StandardInterpolator();
    public static final c_2 accelerateInterpolator = new c_2();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
}
