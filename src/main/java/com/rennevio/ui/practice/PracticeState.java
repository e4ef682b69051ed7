package com.rennevio.ui.practice;

import java.util.HashSet;
import java.util.Set;

/**
 * Practice settings and flags held for the life of the process (the app keeps them in memory only).
 */
public final class PracticeState {

    private PracticeState() {
    }

    /**
     * Volume of the background noise played while a spoken answer is recorded: 0 when off, else one of
     * the practice setting's levels (0.25 mild, 0.5 ordinary, 0.75 strong).
     */
    public static float noiseVolume = 0f;

    /**
     * "user uuid + question type" of the question lists whose "continue where you left off" bar the
     * user has closed; it stays closed for them until the app restarts.
     */
    public static final Set<String> dismissedHistoryKeys = new HashSet<>();

    /** Whether a question page offers "I met this question in the exam". */
    public static boolean examEnabled = true;

    /** Whether a question page shows the exam reports ("met in the exam" records) of the question. */
    public static boolean examRecordEnabled = true;
}
