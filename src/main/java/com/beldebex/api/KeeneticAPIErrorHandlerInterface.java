/*
 * Declares the error-reporting contract: three error sources, entry points taking an exception or
 * a message, a post-error hook, and callbacks for HTTP 401 and cloud failures.
 */
package com.beldebex.api;

public interface KeeneticAPIErrorHandlerInterface {

    enum ErrorType {
        HTTP,
        NDM,
        INNER
    }

    void error(ErrorType type, Integer code, Exception e);

    void error(ErrorType type, Integer code, String message);

    void afterError(ErrorType type, Integer code, String message);

    void errorHttp401(Integer code, String message);

    void errorCloud(Selector.ConnectedMode mode, String errorBody);

    void criticalErrorCloud(Selector.ConnectedMode mode, Integer mppCode, Integer errorCode, String errorMessage);
}
