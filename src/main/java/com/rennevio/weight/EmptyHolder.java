/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.rennevio.weight;

public final class EmptyHolder {

}
