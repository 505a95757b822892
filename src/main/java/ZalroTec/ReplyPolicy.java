package ZalroTec;

/**
 * The reply policy a GET is given: a 404 reply is taken as empty.
 */
public class ReplyPolicy
{
    public boolean isEmpty(final int status) {
        // Only 404; every other status goes on to read the body.
        return status == 404;
    }
}
