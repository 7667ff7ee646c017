/*
 * Two placement options, auto and center, held as plain constants.
 */
package com.selvivia.tiktokfollower.tools.showcase.config;

public enum Gravity {
    auto,
    center
}
