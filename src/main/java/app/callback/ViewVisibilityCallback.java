/*
 * Two-action contract, show and hide, used to toggle a view's visibility.
 */
package app.callback;

public interface ViewVisibilityCallback {
    void show();
    void hide();
}
