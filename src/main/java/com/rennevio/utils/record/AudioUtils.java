package com.rennevio.utils.record;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone to an AAC file in the recordings folder, named by the given prefix and
 * the time the recording started.
 */
public class AudioUtils {
    private final Context context;
    private final String name;
    private MediaRecorder recorder;
    private String audioPath;

    public AudioUtils(Context context) {
        this(context, "audio");
    }

    public AudioUtils(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public void startRecord() {
        stopRecord();
        audioPath = new File(FileUtils.getAppRecordDir(context), name + "_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(audioPath);
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            release();
            new File(audioPath).delete();
            audioPath = null;
        }
    }

    /**
     * Ends the recording; the file stays at getAudioPath. A recording that failed to start or holds
     * no data is deleted, and getAudioPath then gives null.
     */
    public void stopRecord() {
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
            new File(audioPath).delete();
            audioPath = null;
        }
        release();
    }

    /**
     * Ends the recording and deletes its file.
     */
    public void cancel() {
        stopRecord();
        if (audioPath != null) new File(audioPath).delete();
    }

    /**
     * Pauses the running recording (API 24+); resumeRecord goes on in the same file.
     */
    public void pauseRecord() {
        if (recorder == null || android.os.Build.VERSION.SDK_INT < 24) return;
        try {
            recorder.pause();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void resumeRecord() {
        if (recorder == null || android.os.Build.VERSION.SDK_INT < 24) return;
        try {
            recorder.resume();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public String getAudioPath() {
        return audioPath;
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
