/*
 * Empty view contract for the group strategy screen, declaring no callbacks.
 */
package com.ww.bubuzheng.ui.activity.group;

public interface GroupStrategyView {

}
