package app.core;

import android.os.SystemClock;

/**
 * 快速点击拦截器
 *
 * 逻辑：
 * 记录上一次成功点击的时间。
 * 每次调用 isThrottled 时，计算与上一次的时间差。
 * 如果时间差不大于设置的间隔阈值，则判定为“快速点击”，返回 true 并拦截。
 * 否则返回 false，并更新时间戳。
 */
public final class ClickThrottle {
	// 点击间隔阈值 (500毫秒)
	public final long intervalMs = 500L;
	// 上一次的时间戳
	public long lastTimeMs = 0L;

	/**
	 * 是否拦截快速点击
	 *
	 * @return true  点击过快，应被拦截
	 *         false 正常点击，可继续执行
	 */
	public final boolean isThrottled() {
		long currentTimeMs = SystemClock.elapsedRealtime();
		long timeDiff = currentTimeMs - this.lastTimeMs;

		if (timeDiff <= this.intervalMs) {
			return true;
		} else {
			this.lastTimeMs = currentTimeMs;
			return false;
		}
	}

	/** isThrottled under the names the click handlers call it by. */
	public final boolean isBusy() {
		return isThrottled();
	}

	public final boolean isFastClick() {
		return isThrottled();
	}
}
