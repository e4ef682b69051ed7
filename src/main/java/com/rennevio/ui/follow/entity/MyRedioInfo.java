/*
 * Serializable playback settings that pair a teacher recording with the user's own recording. It
 * holds both paths, the teacher's volume and speed, the user's volume, a title, content, a teacher
 * name, start and end positions, and a restart flag. The three constructors fill progressively
 * more fields. No constructor sets myVolume or isRestart, so they start at 0.0f and false until
 * their setters run.
 */
package com.rennevio.ui.follow.entity;

import java.io.Serializable;

public class MyRedioInfo implements Serializable {

	private String teacherPath;

	private String myPath;

	private float teacherVolume;
	private float teacherSpeed;
	/**
	 * Set only through setMyVolume.
	 */
	private float myVolume;

	private String title;
	private String content;

	private String teacherName;

    /**
     * Both stay 0 unless the nine-argument constructor or the setters supply them.
     */
    private int startPos;
	private int endPos;
    /**
     * The accessors are named isRestart() and setRestart(), not after the field.
     */
    private boolean isRestart;


    /**
     * Sets only the teacher's volume and speed; paths and text stay null.
     */
    public MyRedioInfo(float teacherVolume, float teacherSpeed){
        this.teacherVolume = teacherVolume;
        this.teacherSpeed = teacherSpeed;
    }

    /**
     * Leaves startPos and endPos at 0.
     */
    public MyRedioInfo(String teacherPath, String myPath, float teacherVolume, float teacherSpeed, String title, String content, String teacherName){
        this.teacherPath = teacherPath;
        this.myPath = myPath;
        this.teacherVolume = teacherVolume;
        this.teacherSpeed = teacherSpeed;
        this.title = title;
        this.content = content;
        this.teacherName = teacherName;
    }

	/**
	 * The same as the seven-argument form, plus the start and end positions.
	 */
	public MyRedioInfo(String teacherPath, String myPath, float teacherVolume, float teacherSpeed, String title, String content, String teacherName, int startPos, int endPos){
		this.teacherPath = teacherPath;
		this.myPath = myPath;
		this.teacherVolume = teacherVolume;
		this.teacherSpeed = teacherSpeed;
		this.title = title;
		this.content = content;
		this.teacherName = teacherName;
		this.startPos = startPos;
		this.endPos = endPos;
	}

    public String getContent() {
        return content;
    }

    public int getEndPos() {
        return endPos;
    }

    public String getMyPath() {
        return myPath;
    }

    public float getMyVolume() {
        return myVolume;
    }

    public int getStartPos() {
        return startPos;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPath() {
        return teacherPath;
    }

    public float getTeacherSpeed() {
        return teacherSpeed;
    }

    public float getTeacherVolume() {
        return teacherVolume;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRestart() {
        return isRestart;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }

    public void setMyPath(String myPath) {
        this.myPath = myPath;
    }

    public void setMyVolume(float myVolume) {
        this.myVolume = myVolume;
    }

    public void setRestart(boolean restart) {
        isRestart = restart;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherPath(String teacherPath) {
        this.teacherPath = teacherPath;
    }

    public void setTeacherSpeed(float teacherSpeed) {
        this.teacherSpeed = teacherSpeed;
    }

    public void setTeacherVolume(float teacherVolume) {
        this.teacherVolume = teacherVolume;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
