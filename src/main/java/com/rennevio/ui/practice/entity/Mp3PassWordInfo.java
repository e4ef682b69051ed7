/*
 * Container for a list of Mp3Info items plus two loosely typed fields, a partial_e string and a
 * separate integer list. Unlike Mp3Info, it does not implement Serializable. Everything starts
 * null, and no setter or getter links one field to another.
 */
package com.rennevio.ui.practice.entity;

import java.util.List;

public class Mp3PassWordInfo {

    /**
     * nums : null
     * all_audio_list : null
     * partial_e : read_alouds
     * mp3Infos : [{"audio_urls":[{"accent_name":"english_american","url":"..."},{"accent_name":"english_australian","url":"..."}],"id":208}]
     */

    private Object nums;
    private Object all_audio_list;
    private String partial_e;
    private List<Mp3Info> mp3Infos;
    /**
     * Holds its own list with no connection to nums; setting one leaves the other unchanged.
     */
    private List<Integer> numList;


    public Object getAll_audio_list() {
        return all_audio_list;
    }

    public List<Mp3Info> getMp3Infos() {
        return mp3Infos;
    }

    public List<Integer> getNumList() {
        return numList;
    }

    public Object getNums() {
        return nums;
    }

    public String getPartial_e() {
        return partial_e;
    }

    public void setAll_audio_list(Object all_audio_list) {
        this.all_audio_list = all_audio_list;
    }

    public void setMp3Infos(List<Mp3Info> mp3Infos) {
        this.mp3Infos = mp3Infos;
    }

    public void setNumList(List<Integer> numList) {
        this.numList = numList;
    }

    public void setNums(Object nums) {
        this.nums = nums;
    }

    public void setPartial_e(String partial_e) {
        this.partial_e = partial_e;
    }


}
