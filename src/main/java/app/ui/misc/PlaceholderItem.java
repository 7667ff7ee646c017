/*
 * An A_2 subclass that adds no members or behavior of its own.
 */
package app.ui.misc;

import L.A_2;

public final class PlaceholderItem extends A_2 {

}
