// Stand-in for com.downloader.Error (PRDownloader, not served by the registry): why a download
// failed, either an HTTP error status from the server or a connection/IO failure.
package com.downloader;

public class Error {

    private final boolean serverError;
    private final boolean connectionError;
    private final String message;

    public Error(boolean serverError, boolean connectionError, String message) {
        this.serverError = serverError;
        this.connectionError = connectionError;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Error{server=" + serverError + ", connection=" + connectionError + ", " + message + "}";
    }
}
