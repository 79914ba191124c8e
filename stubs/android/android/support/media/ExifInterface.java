// A small stand-in for the old support-library class android.support.media.ExifInterface, which
// picasso 2.71828 calls and no Jetifier rewrites here. Only the members picasso calls (the
// orientation tag and ORIENTATION_* values it compares are compile-time constants, inlined into
// picasso), delegating to androidx.exifinterface.media.ExifInterface.
package android.support.media;

import java.io.IOException;

public class ExifInterface {

    private final androidx.exifinterface.media.ExifInterface delegate;

    public ExifInterface(String filename) throws IOException {
        delegate = new androidx.exifinterface.media.ExifInterface(filename);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return delegate.getAttributeInt(tag, defaultValue);
    }
}
