/*
 * A mutable result holder that callers fill through its setters. success is a boxed Boolean, so
 * isSuccess returns null until setSuccess is called. The count defaults to 0 and the error to
 * null.
 */
package com.brarenor.messengerclient.config.bean;

/**
 * The answer to getUnreadMessagesCount: on success the count, otherwise the error.
 */
public class SPRUnreadMessagesCountResponse {
    private Boolean success;
    private int unreadMessagesCount;
    private Exception error;

    public Boolean isSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public int getUnreadMessagesCount() {
        return unreadMessagesCount;
    }

    public void setUnreadMessagesCount(int unreadMessagesCount) {
        this.unreadMessagesCount = unreadMessagesCount;
    }

    public Exception getError() {
        return error;
    }

    public void setError(Exception error) {
        this.error = error;
    }
}
