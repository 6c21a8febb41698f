/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package app.scan.camera;

public class CameraPlaceholder {
}
