/*
 * Empty Serializable class with no fields or methods, so only its type distinguishes it.
 */
package com.rennevio.ui.course.entity;

import java.io.Serializable;

public final class CourseRefresh implements Serializable {
}
