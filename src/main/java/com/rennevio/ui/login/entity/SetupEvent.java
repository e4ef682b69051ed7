/*
 * Serializable event type with no fields or methods of its own.
 */
package com.rennevio.ui.login.entity;

import java.io.Serializable;

public final class SetupEvent implements Serializable {
}
