/*
 * Immutable holder for one boolean verification result, fixed at construction.
 */
package com.rennevio.ui.login.entity;

public final class VerifyEntity {
	private final boolean result;
	public VerifyEntity(boolean result)
	{
		this.result=result;
	}
	public final boolean getResult()
	{
		return result;
	}
}
