/*
 * Stand-in for the rxretrofitlibrary module's ApiException: a failed backend request, carrying the
 * cause and a message fit to show the user.
 */
package com.rxretrofitlibrary.retrofit_rx.exception;

import java.io.IOException;

import retrofit2.HttpException;

public class ApiException extends Exception {
    private final String displayMessage;

    public ApiException(Throwable cause, String displayMessage) {
        super(displayMessage, cause);
        this.displayMessage = displayMessage;
    }

    public ApiException(Throwable cause) {
        this(cause, cause instanceof HttpException ? "HTTP " + ((HttpException) cause).code()
                : cause instanceof IOException ? "network error: " + cause.getMessage()
                : String.valueOf(cause.getMessage()));
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
