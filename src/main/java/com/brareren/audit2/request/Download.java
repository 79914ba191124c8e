/*
 * Holds three int values behind plain getters and setters, and implementing Serializable lets an
 * instance be attached to an Intent as an extra.
 */
package com.brareren.audit2.request;

import java.io.Serializable;

/**
 * Progress of a file download, sent with the "message_progress" broadcast.
 */
public class Download implements Serializable {

    /**
     * Each field stays 0 until its setter runs, and no setter ties progress to the two sizes, so
     * the sender has to keep the three values consistent.
     */
    private int progress;
    private int currentFileSize;
    private int totalFileSize;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCurrentFileSize() {
        return currentFileSize;
    }

    public void setCurrentFileSize(int currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public int getTotalFileSize() {
        return totalFileSize;
    }

    public void setTotalFileSize(int totalFileSize) {
        this.totalFileSize = totalFileSize;
    }
}
