package app.callback;

/**
 * A piece of view work that a listener hands to the manager, which runs it when it decides to.
 */
public interface UiAction {
    /**
     * Runs on the caller's thread. onBannerAdFailed calls it right after placing the in-house
     * banner.
     */
    void run();
}
