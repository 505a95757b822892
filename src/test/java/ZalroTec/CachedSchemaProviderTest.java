package ZalroTec;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.Test;

class CachedSchemaProviderTest
{
    @Test
    void cachesPerArguments() throws Exception {
        final HttpServer server = RestServiceStub.start("src/test/resources/rest", 0);
        final CachedSchemaProvider p = new CachedSchemaProvider(ResourceMetadataBuilderTest.connection(server));
        final tgb[] tables = p.a(null, "S", "INCIDENTS"), again = p.a(null, "S", "INCIDENTS");
        assertEquals(1, tables.length);
        assertArrayEquals(tables, again);
        assertNotSame(tables, again);
        final xjb[] columns = p.d(null, null, "incidents");
        assertEquals("Id customFieldsclosedTime 8", columns[0].name + " " + columns[2].name + " " + columns.length);
        server.stop(0);
        assertSame(columns, p.d(null, null, "incidents"));
        assertThrows(yce.class, () -> p.d(null, null, "contacts"));
    }
}
