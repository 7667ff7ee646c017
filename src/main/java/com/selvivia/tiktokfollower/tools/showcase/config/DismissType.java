/*
 * Enumerates five dismissal options as constants with no behaviour.
 */
package com.selvivia.tiktokfollower.tools.showcase.config;

public enum DismissType {
    outside,
    anywhere,
    targetView,
    selfView,
    outsideTargetAndMessage
}
