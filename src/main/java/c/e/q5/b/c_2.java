/*
 * Declares one callback taking a notification id, an int, and two further objects.
 */
package c.e.q5.b;

import c.e.t3;

public interface c_2 {

    void a(String notification_id, int sendToClick, b_2 influence, t3 handler);
}
