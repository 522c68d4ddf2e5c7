/*
 * Stand-in for a type of the OneSignal SDK that the decompiled fragments under c/e/ name; none of
 * its members is called.
 */
package com.onesignal.shortcutbadger.impl;

public class SonyHomeBadger {
}
