/*
 * Holds the code, message and success flag of one API reply, set through the three-argument
 * constructor or the setters.
 */
package com.selrovik.pai.data;

public class ApiResponse {
    /**
     * This is a boxed Boolean, so it stays null after the no-argument constructor until it is set,
     * and unboxing it then throws NullPointerException.
     */
    Boolean success;
    int code;
    String message;

    public ApiResponse() {
    }

    public ApiResponse(int code, String message, boolean success) {
        this.code = code;
        this.message = message;
        this.success = success;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
