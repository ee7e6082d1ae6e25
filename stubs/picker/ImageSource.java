// Stand-in for the image picker library's ImageSource: where the picked image comes from.
package picker;

public enum ImageSource {
    GALLERY
}
