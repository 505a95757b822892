package ZalroTec;

/**
 * A cipher's key and IV.
 */
public interface ota
{
    void a(final byte[] key);

    void b(final byte[] iv);
}
