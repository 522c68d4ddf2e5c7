/*
 * Toggles one view: show makes it VISIBLE, and hide makes it GONE so it gives up its layout space;
 * the manager argument is not kept.
 */
package app.ads;

import android.view.View;

import app.callback.ViewVisibilityCallback;

public class ViewVisibilityControllerB implements ViewVisibilityCallback {
    public final View view;

    public ViewVisibilityControllerB(AdManager manager, View view) {
        this.view = view;
    }

    @Override
    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        view.setVisibility(View.GONE);
    }
}
