/*
 * Stand-in for a type of the OneSignal SDK that the decompiled fragments under c/e/ name; none of
 * its members is called.
 */
package c.e;

public class t3 {
}
