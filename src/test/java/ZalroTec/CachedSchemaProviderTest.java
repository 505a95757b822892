/*
 * Checks that CachedSchemaProvider returns equal but distinct table arrays on repeated calls, and
 * that columns built once from the stub come back as the same array even after the server stops.
 */
package ZalroTec;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.Test;

class CachedSchemaProviderTest
{
    @Test
    void cachesTablesAsCopiesAndColumnsAsTheSameArray() throws Exception {
        final HttpServer server = RestServiceStub.start("src/test/resources/rest", 0);
        final CachedSchemaProvider provider = new CachedSchemaProvider(ResourceMetadataBuilderTest.connection(server));
        final tgb[] tables = provider.a(null, "S", "INCIDENTS"), again = provider.a(null, "S", "INCIDENTS");
        assertEquals(1, tables.length);
        assertArrayEquals(tables, again);
        assertNotSame(tables, again);
        final xjb[] columns = provider.d(null, null, "incidents");
        assertEquals("Id customFieldsclosedTime 8", columns[0].name + " " + columns[2].name + " " + columns.length);
        // Once the server stops, only the cache can answer; contacts was never built, so it must
        // fail with yce.
        server.stop(0);
        assertSame(columns, provider.d(null, null, "incidents"));
        assertThrows(yce.class, () -> provider.d(null, null, "contacts"));
    }
}
