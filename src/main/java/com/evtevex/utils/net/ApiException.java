/*
 * Carries a failure's code, message and optional data through the request pipeline as an unchecked
 * exception.
 */
package com.evtevex.utils.net;

/**
 * A failure the server (or the request pipeline) reports: its code, message and, for code "2", its data.
 */
public class ApiException extends RuntimeException {
    public String code;
    public String msg;
    public Object data;

    public ApiException(String code, String msg) {
        this(code, msg, null);
    }

    public ApiException(String code, String msg, Object data) {
        // Passing msg to the superclass makes getMessage() return the same text as msg.
        super(msg);
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}
