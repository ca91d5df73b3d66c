/*
 * Value object pairing a token string with the timestamp of its last update; equality and hashing
 * cover both fields.
 */
package app.core;

import java.util.Objects;

public final class TokenInfo {
	/**
	 * 令牌
	 */
	public String token;
	/**
	 * 更新时间戳
	 */
	public long updateTime;

	public TokenInfo() {
		super();
		// Starts with an empty token and a zero timestamp rather than null, so hashCode and
		// toString work on a fresh instance.
		this.token = "";
		this.updateTime = 0L;
	}

	public TokenInfo(String token, long updateTime) {
		super();
		this.token = token;
		this.updateTime = updateTime;
	}

	@Override
	public final String toString() {
		return "TokenInfo(token=" + this.token + ", updateTime=" + this.updateTime + ')';
	}

	@Override
	public final int hashCode() {
		return this.token.hashCode() * 31 + Long.valueOf(this.updateTime).hashCode();
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof TokenInfo) {
				TokenInfo info = (TokenInfo) other;
				if (Objects.equals(this.token, info.token) && this.updateTime == info.updateTime) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}
}
