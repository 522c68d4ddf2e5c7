/*
 * Callback contract with two argument-less actions, execute and cancel, returning nothing.
 */
package app.callback;

public interface DismissCallback {
    void execute();
    void cancel();
}
