/*
 * Contract pairing a method that takes a context, component and count and may throw b_2 with one
 * returning a string list.
 */
package c.e.r5;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface a_2 {
    void b(Context context, ComponentName componentName, int count) throws b_2;
    List<String> a();
}
