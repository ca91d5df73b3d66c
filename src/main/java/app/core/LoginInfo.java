/*
 * Username and password pair kept in the saved account list, with value equality over both fields.
 */
package app.core;

import java.util.Objects;

public final class LoginInfo {
	public String username;
	public String password;

	public LoginInfo(String username, String password) {
		this.username = username;
		this.password = password;
	}

	public LoginInfo() {
		// Both fields start as empty strings rather than null.
		this("", "");
	}

	@Override
	public final String toString() {
		return "LoginInfo(username=" + this.username + ", password=" + this.password + ')';
	}

	@Override
	public final int hashCode() {
		// Combines the hashes as username times 31 plus password, covering the same two fields
		// that equals compares.
		return this.username.hashCode() * 31 + this.password.hashCode();
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof LoginInfo) {
				LoginInfo info = (LoginInfo) other;
				if (Objects.equals(this.username, info.username) && Objects.equals(this.password, info.password)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

}
