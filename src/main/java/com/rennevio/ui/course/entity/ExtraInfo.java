/*
 * Empty class with no fields, constructors or methods declared.
 */
package com.rennevio.ui.course.entity;

public final class ExtraInfo {
}
