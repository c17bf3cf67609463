package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the body of a places search URL over HTTP. When the backend URL setting
 * ({@link ApiClient#BACKEND_URL_PROPERTY}) is set, the request goes to that server instead of the
 * URL's own scheme and host, keeping the path and query.
 */
public class PlacesHttpClient {

    public String fetch(String url) throws IOException {
        URL target = new URL(url);
        String origin = target.getProtocol() + "://" + target.getAuthority() + "/";
        String base = ApiClient.resolveUrl(origin);
        if (!base.equals(origin)) {
            target = new URL(base.replaceAll("/+$", "") + target.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + target);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
