/*
 * Pause, over and resume states that GameManager stores and returns unchanged.
 */
package com.norvotia.appsgnit.GameManage;

public enum Stategame {
    PAUSE,
    OVER,
    RESUME
}
