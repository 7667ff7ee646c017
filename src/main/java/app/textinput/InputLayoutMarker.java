package app.textinput;

/**
 * A marker interface without members.
 */
public interface InputLayoutMarker {
}
