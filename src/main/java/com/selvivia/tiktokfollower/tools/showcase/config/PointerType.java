package com.selvivia.tiktokfollower.tools.showcase.config;

/**
 * What shape the pointer would be.
 */
public enum PointerType {
    circle,
    arrow,
    /**
     * none is a selectable value alongside the two shapes.
     */
    none
}
