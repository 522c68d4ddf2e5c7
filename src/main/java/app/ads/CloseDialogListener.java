/*
 * Click handler that dismisses the manager's current dialog; manager.dialog must be non-null when
 * clicked.
 */
package app.ads;

import android.view.View;

public class CloseDialogListener implements View.OnClickListener {

    public final AdManager manager;

    public CloseDialogListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        manager.dialog.dismiss();
    }
}
