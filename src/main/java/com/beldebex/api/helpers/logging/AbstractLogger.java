package com.beldebex.api.helpers.logging;

/**
 * Where the library's log lines go once the app hands one in through LogHelper.setLogger.
 */
public interface AbstractLogger {
    void v(String msg);

    void d(String msg);

    void i(String msg);

    void w(String msg);

    void e(String msg);

    void wtf(String msg);

    void important(String msg);
}
