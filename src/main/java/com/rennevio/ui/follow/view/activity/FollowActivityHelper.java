/*
 * Declares an empty final class with no fields or methods.
 */
package com.rennevio.ui.follow.view.activity;

public final class FollowActivityHelper {
}
