// Stand-in for the maker's framework wrishband.rio (volley.MultipartEntity): a multipart/form-data
// body of text fields and files.
package wrishband.rio.volley;

import java.io.ByteArrayOutputStream;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.UUID;

public class MultipartEntity {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final String mBoundary = UUID.randomUUID().toString();
    private final ByteArrayOutputStream mParts = new ByteArrayOutputStream();

    public void addStringPart(Map<String, String> fields) {
        for (Map.Entry<String, String> field : fields.entrySet()) {
            addPart("name=\"" + field.getKey() + "\"", "text/plain; charset=UTF-8", field.getValue().getBytes(UTF8));
        }
    }

    /**
     * The content type is guessed from the file name (image/png for a .png).
     */
    public void addBinaryPart(String name, byte[] data, String fileName) {
        String type = URLConnection.guessContentTypeFromName(fileName);
        addPart("name=\"" + name + "\"; filename=\"" + fileName + "\"", type != null ? type : "application/octet-stream", data);
    }

    private void addPart(String disposition, String type, byte[] data) {
        write("--" + mBoundary + "\r\nContent-Disposition: form-data; " + disposition
                + "\r\nContent-Type: " + type + "\r\n\r\n");
        mParts.write(data, 0, data.length);
        write("\r\n");
    }

    private void write(String text) {
        byte[] bytes = text.getBytes(UTF8);
        mParts.write(bytes, 0, bytes.length);
    }

    public String getContentType() {
        return "multipart/form-data; boundary=" + mBoundary;
    }

    public byte[] getBody() {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] parts = mParts.toByteArray();
        byte[] end = ("--" + mBoundary + "--\r\n").getBytes(UTF8);
        body.write(parts, 0, parts.length);
        body.write(end, 0, end.length);
        return body.toByteArray();
    }
}
