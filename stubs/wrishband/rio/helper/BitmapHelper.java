// Stand-in for the maker's framework wrishband.rio (helper.BitmapHelper): a bitmap decoded from a
// file.
package wrishband.rio.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class BitmapHelper {
    private final Bitmap mBitmap;

    private BitmapHelper(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    /**
     * Empty when the file is null, missing or not an image.
     */
    public static BitmapHelper open(File file) {
        return new BitmapHelper(file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath()));
    }

    public boolean isEmpty() {
        return mBitmap == null;
    }

    public Bitmap get() {
        return mBitmap;
    }
}
