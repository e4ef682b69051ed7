/*
 * Declares an empty serializable class with no fields or methods.
 */
package com.rennevio.ui.receiver;

import java.io.Serializable;

public class JPushEvent implements Serializable {
}
