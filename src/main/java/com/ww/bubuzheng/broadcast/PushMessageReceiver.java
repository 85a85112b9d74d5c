/*
 * Declares a plain class with no fields or methods and no supertype beyond Object.
 */
package com.ww.bubuzheng.broadcast;

public class PushMessageReceiver {
}
