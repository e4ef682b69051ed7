/*
 * Empty serializable type with no fields, so only its class carries meaning.
 */
package com.rennevio.ui.community.entity;

import java.io.Serializable;

public class BlogEvent implements Serializable {
}
