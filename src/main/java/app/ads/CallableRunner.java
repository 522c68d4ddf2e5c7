/*
 * Adapts a Callable to DismissCallback: execute runs it and prints any exception, cancel does
 * nothing, and the manager argument is not kept.
 */
package app.ads;

import app.callback.DismissCallback;

import java.util.concurrent.Callable;

public class CallableRunner implements DismissCallback {
    public final Callable callback;
    public CallableRunner(AdManager manager, Callable callback) {
        this.callback = callback;
    }

    @Override
    public void execute() {
        try {
            this.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {

    }
}
