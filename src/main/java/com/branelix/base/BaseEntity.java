package com.branelix.base;

/**
 * The envelope every response arrives in: code 0 is success, message explains any other code,
 * data holds the payload. A non-empty type means data arrives as an encoded string that the
 * response converter decodes before the payload is read.
 */
public class BaseEntity<T> {
    private int code;
    private String message;
    private String type;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseEntity{code=" + code + ", message=" + message + ", type=" + type + ", data=" + data + "}";
    }
}
