package com.rennevio.ui.practice.entity;

import java.io.Serializable;

/**
 * mp3收缩，展开
 **/

public class Mp3ScrollEvent implements Serializable {

}
