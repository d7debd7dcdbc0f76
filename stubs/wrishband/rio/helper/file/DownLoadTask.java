// Stand-in for the maker's framework wrishband.rio (helper.file.DownLoadTask): downloads a URL, or
// a byte range of it, to a file on a thread of its own; the listener hears back on the main thread.
package wrishband.rio.helper.file;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadTask {

    public interface DownloadListener {
        /**
         * @param length the bytes written
         */
        void onSuccess(File file, int length);

        /**
         * @param length the bytes written before the failure
         */
        void onFail(VolleyError error, File file, int length);
    }

    /**
     * The first size bytes of url into dir, under the URL's last path segment.
     */
    public DownLoadTask(String url, File dir, int size, DownloadListener listener) {
        this(url, new File(dir, Uri.parse(url).getLastPathSegment()), 0, size, listener);
    }

    /**
     * Bytes start (included) to end (excluded) of url into the file.
     */
    public DownLoadTask(final String url, final File file, final int start, final int end, final DownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int length = 0;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestProperty("Range", "bytes=" + start + "-" + (end - 1));
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        length += n;
                    }
                } finally {
                    connection.disconnect();
                }
                final int written = length;
                main.post(() -> listener.onSuccess(file, written));
            } catch (Exception e) {
                final int written = length;
                main.post(() -> listener.onFail(new NoConnectionError(e), file, written));
            }
        }).start();
    }
}
