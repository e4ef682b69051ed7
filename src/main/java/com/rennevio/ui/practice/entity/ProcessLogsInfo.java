/*
 * Holds the details of one processed request: country, endpoint, file name and size, nickname,
 * request id, retry count, time, a success flag, and an error code and message. It is a plain
 * holder with exactly one getter and one setter for each of its fields and no other logic.
 */
package com.rennevio.ui.practice.entity;

public class ProcessLogsInfo {

    private String country;
    private String endpoint;
    /**
     * errCode and errMsg are independent of success. Setting success to true does not clear them.
     */
    private String errCode;
    private String errMsg;
    private String filename;
    private String nickname;
    private String requestId;
    /**
     * retry, size and time are Integer objects, so they are null until set, and unboxing one to an
     * int before then throws NullPointerException. success is a primitive boolean and reads false
     * until set.
     */
    private Integer retry;
    private Integer size;
    private boolean success;
    private Integer time;

    public String getCountry() {
        return country;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getFilename() {
        return filename;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRequestId() {
        return requestId;
    }

    public Integer getRetry() {
        return retry;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getTime() {
        return time;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRetry(Integer retry) {
        this.retry = retry;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTime(Integer time) {
        this.time = time;
    }
}
