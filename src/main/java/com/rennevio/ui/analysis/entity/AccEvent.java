/*
 * Serializable event type with no state, so only its type carries meaning.
 */
package com.rennevio.ui.analysis.entity;

import java.io.Serializable;

public final class AccEvent implements Serializable{
}
