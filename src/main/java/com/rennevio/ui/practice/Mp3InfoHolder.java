/*
 * Keeps one static, mutable list of Mp3Info objects shared process-wide.
 */
package com.rennevio.ui.practice;

import com.rennevio.ui.practice.entity.Mp3Info;

import java.util.ArrayList;
import java.util.List;

public class Mp3InfoHolder {

    public static List<Mp3Info> mp3Infos = new ArrayList<>();

}
