/*
 * Sends one HTTP request to the Request's URL with an optional Accept header, JSON body and
 * ReplyPolicy. It parses the reply stream as JSON with Gson and passes the tree to the
 * ReplyHandler. a(ReplyPolicy) and b(String) must run before a() (GET) or b() (POST) to take
 * effect. I/O and JSON parse failures surface as a yce naming the URL.
 */
package ZalroTec;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * Runs a request over HTTP and hands the parsed reply to its handler.
 */
public class HttpCall
{
    private final Request request;
    private final ReplyHandler handler;
    /**
     * Null means no status is treated as empty, so an error status makes getInputStream throw, and
     * that ends up as a yce.
     */
    private ReplyPolicy policy;
    /**
     * Null sends no body and no Content-Type.
     */
    private String body;

    public HttpCall(final Request request, final ReplyHandler handler) {
        this.request = request;
        this.handler = handler;
    }

    public void a(final ReplyPolicy policy) {
        this.policy = policy;
    }

    public void b(final String body) {
        this.body = body;
    }

    public void a() throws yce {
        this.send("GET");
    }

    public void b() throws yce {
        this.send("POST");
    }

    private void send(final String method) throws yce {
        try {
            final HttpURLConnection http = (HttpURLConnection)URI.create(this.request.url).toURL().openConnection();
            http.setRequestMethod(method);
            if (this.request.accept != null) {
                http.setRequestProperty("Accept", this.request.accept);
            }
            if (this.body != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
                http.getOutputStream().write(this.body.getBytes(StandardCharsets.UTF_8));
            }
            // Checked before the reply is read, so under ReplyPolicy a 404 returns without calling
            // the handler and without the exception getInputStream would throw.
            if (this.policy != null && this.policy.isEmpty(http.getResponseCode())) {
                return;
            }
            try (final Reader reader = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
                // The reader is closed by try-with-resources once the handler returns or throws.
                this.handler.handle(JsonParser.parseReader(reader));
            }
        }
        catch (final IOException | JsonParseException ex) {
            // Gson's JsonParseException is unchecked, so it is caught here beside IOException to
            // reach callers as the same yce.
            throw new yce("Request to " + this.request.url + " failed: " + ex, ex);
        }
    }
}
