/*
 * An empty final class that declares no fields or methods.
 */
package com.rennevio.utils;

public final class ReservedUtilsOne {
}
