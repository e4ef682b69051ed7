/*
 * Declares no fields or methods and only implements Serializable, so its instances carry no data.
 */
package com.rennevio.ui.team.entity;

import java.io.Serializable;

public class TeamChatEvent implements Serializable {
}
