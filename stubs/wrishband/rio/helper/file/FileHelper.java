// Stand-in for the maker's framework wrishband.rio (helper.file.FileHelper): reading streams and
// files on external storage.
package wrishband.rio.helper.file;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHelper {

    /**
     * The whole stream as UTF-8 text; the stream is closed.
     */
    public static String getFromInputStream(InputStream in) throws IOException {
        return new String(readAll(in), "UTF-8");
    }

    /**
     * The file of that name on external storage, its folders made; null when no storage is mounted.
     */
    public static File getSDCardFile(String name) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) return null;
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        return file;
    }

    /**
     * The bytes of the file of that name on external storage.
     */
    public static byte[] openFile(String name) throws IOException {
        File file = getSDCardFile(name);
        if (file == null) throw new IOException("no external storage");
        return readAll(new FileInputStream(file));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
