package host;

import android.graphics.ImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/**
 * Completes the host, not the app: Robolectric's default (legacy) graphics decode ImageDecoder's
 * stream, byte and resource sources, but not the file-descriptor source that SDK 31+ uses for file
 * and content Uris (ImageView.setImageURI), so Deposit's proof preview would find no decoder. This
 * reads the descriptor as a stream through the stream source the shadow already has.
 */
@Implements(value = ImageDecoder.class, minSdk = 31, isInAndroidSdk = false)
public class ShadowFileImageDecoder extends ShadowImageDecoder {

	@Implementation(minSdk = 31)
	protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
		return ImageDecoder_nCreateInputStream(new FileInputStream(fd), null, src);
	}
}
