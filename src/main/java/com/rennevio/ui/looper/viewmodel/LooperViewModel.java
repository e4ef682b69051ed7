/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.rennevio.ui.looper.viewmodel;

public final class LooperViewModel {
}
