// Stand-in for the Amazon IVS player SDK's PlayerException (the SDK is not usable here), written
// for this project: a player error with its code, message, source and type.
package com.amazonaws.ivs.player;

public class PlayerException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    private final int code;
    private final String errorMessage;
    private final String source;
    private final String errorType;

    public PlayerException(String source, int code, String errorMessage, String errorType) {
        super(source + ": " + errorMessage + " (" + code + ")");
        this.code = code;
        this.errorMessage = errorMessage;
        this.source = source;
        this.errorType = errorType;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSource() {
        return source;
    }

    public String getErrorType() {
        return errorType;
    }
}
