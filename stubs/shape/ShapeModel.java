// Declarations only (Material's shape model as the library copies in app.textinput name it), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package shape;

public final class ShapeModel {
}
