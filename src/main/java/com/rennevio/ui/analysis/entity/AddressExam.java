package com.rennevio.ui.analysis.entity;

/**
 * A test centre. history marks one the user chose before; the screen sets it, the server does not.
 */
public class AddressExam {

    private int id;
    private String name;
    private boolean history;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isHistory() {
        return history;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }
}
