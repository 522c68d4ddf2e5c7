/*
 * AsyncQueryHandler subclass whose constructor ignores its first argument and passes only the
 * resolver to the parent.
 */
package c.e.r5.d;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

public class a_2 extends AsyncQueryHandler {
    public a_2(SonyHomeBadger sony, ContentResolver cr) {
        super(cr);
    }
}
