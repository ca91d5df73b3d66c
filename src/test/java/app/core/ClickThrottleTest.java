/*
 * Checks ClickThrottle's window on the Robolectric-controlled SystemClock, with calls at 10 000,
 * 10 500 and 10 501 ms.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickThrottleTest {
    @Test
    public void secondTapWithinHalfASecondIsIgnored() {
        ClickThrottle throttle = new ClickThrottle();
        SystemClock.setCurrentTimeMillis(10_000);
        assertFalse(throttle.isThrottled());
        SystemClock.setCurrentTimeMillis(10_500);
        assertTrue(throttle.isThrottled());
        // This call is only 1 ms after the refused one, so it passes only if a throttled call
        // leaves the window measured from the accepted call at 10 000 ms.
        SystemClock.setCurrentTimeMillis(10_501);
        assertFalse(throttle.isThrottled());
    }
}
