/*
 * Exposes a Callable through DismissCallback. execute calls it, while cancel is empty.
 */
package app.ads;

import java.util.concurrent.Callable;

import app.callback.DismissCallback;

public class CallableRunnerE implements DismissCallback {

    public final Callable callback;

    public CallableRunnerE(AdManager adManager, Callable callback) {
        this.callback = callback;
    }

    @Override
    public void execute() {
        try {
            // Exceptions thrown by the Callable are printed and not propagated to the caller of
            // execute.
            callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {

    }
}
