package ZalroTec;

/** A cipher's key and IV. */
public interface ota
{
    void a(byte[] key);
    void b(byte[] iv);
}
