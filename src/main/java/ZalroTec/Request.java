package ZalroTec;

/**
 * A request: its URL and Accept header.
 */
public class Request
{
    public final String url;
    /**
     * When null, HttpCall sends no Accept header.
     */
    public String accept;

    public Request(final String url) {
        this.url = url;
    }

    public void a(final String accept) {
        this.accept = accept;
    }
}
