/*
 * Declares an empty final class with no fields or methods.
 */
package com.rennevio.ui.practice.view.service;

public final class PracticeServiceFlags {
}
