/*
 * Carries no fields; only its type, and its Serializable marker, matter.
 */
package com.rennevio.ui.pay.entity;

import java.io.Serializable;

public class PayEvent implements Serializable {
}
