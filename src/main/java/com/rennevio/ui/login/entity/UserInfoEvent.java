/*
 * Event carrying a user state change: one of the three type strings, a scorllToFirst flag, and for
 * registration a password. The password field is transient, so Java serialization leaves it out
 * and a deserialized copy returns null from getPassword.
 */
package com.rennevio.ui.login.entity;

import java.io.Serializable;

public class UserInfoEvent implements Serializable {
	public static final String USER_LGOIN = "user_lgoin";
	public static final String USER_LOGOUT = "user_logout";
	public static final String USER_REGISTER = "user_register";

	private boolean scorllToFirst;
	private String UserType;
	/**
	 * The password a registration signs in with, handed over in memory so it is never stored.
	 */
	private transient String password;

	public UserInfoEvent(String UserType) {
		// Defaults scorllToFirst to false.
		this(false, UserType);
	}

	public UserInfoEvent(boolean scorllToFirst, String UserType) {
		this.scorllToFirst = scorllToFirst;
		this.UserType = UserType;
	}

	public UserInfoEvent(String UserType, String password) {
		this(false, UserType);
		// Only this constructor sets the password; the others leave it null.
		this.password = password;
	}

	public String getPassword() {
		return password;
	}

	public String getUserType() {
		return UserType;
	}

	public boolean isScorllToFirst() {
		return scorllToFirst;
	}

	public void setScorllToFirst(boolean scorllToFirst) {
		this.scorllToFirst = scorllToFirst;
	}

	public void setUserType(String userType) {
		UserType = userType;
	}
}
