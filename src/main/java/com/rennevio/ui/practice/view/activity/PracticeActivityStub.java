/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.rennevio.ui.practice.view.activity;

public final class PracticeActivityStub {
}
