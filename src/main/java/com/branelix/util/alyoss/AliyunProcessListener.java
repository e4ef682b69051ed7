package com.branelix.util.alyoss;

/**
 * Result and progress of an upload: getProcess reports bytes sent so far out of the total.
 */
public interface AliyunProcessListener extends AliyunListener {
    void getProcess(long currentSize, long totalSize);
}
