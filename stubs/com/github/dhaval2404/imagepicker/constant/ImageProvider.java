// Stand-in for the image picker library's ImageProvider: where the picked image comes from.
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    GALLERY
}
