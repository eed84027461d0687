package com.pelvorix.stubs.dropbox;

// Part of the Dropbox servers' stand-in (see DropboxStandInServer): a call's own error, sent as
// HTTP 409 with the error's JSON.

class RouteError extends RuntimeException {
    final String summary;
    final Object error;

    RouteError(String summary, Object error) {
        super(summary);
        this.summary = summary;
        this.error = error;
    }
}
