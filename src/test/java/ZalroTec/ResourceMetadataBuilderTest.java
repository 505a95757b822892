/*
 * Tests column building against a stub REST service started once for the class from test
 * resources. connection builds an oqb whose URL points at the stub, with a fixed table list of
 * plain, custom-object, analytics-report and child tables. build runs ftb.d for one table and
 * renders each column as name, type and path, with K for a key and R for read-only. Each test
 * compares that rendering, so column order counts too.
 */
package ZalroTec;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.util.Arrays;
import java.util.Properties;
import java.util.stream.Collectors;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ResourceMetadataBuilderTest
{
    static HttpServer server;
    /**
     * Columns from the last build, so a test can inspect fields the summary string leaves out.
     */
    static xjb[] columns;

    @BeforeAll
    static void start() throws Exception {
        server = RestServiceStub.start("src/test/resources/rest", 0);
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    static rnb table(final String name, final String... other) {
        final rnb table = new rnb(name);
        for (int i = 0; i < other.length; i += 2) {
            // Each pair of trailing arguments becomes a property named "other:" plus the key, so
            // arguments must come in pairs.
            table.put("other:" + other[i], other[i + 1]);
        }
        return table;
    }

    static oqb connection(final HttpServer service, final String... settings) {
        final Properties properties = new Properties();
        // Uses whichever port the stub actually bound.
        properties.put("URL", "http://127.0.0.1:" + service.getAddress().getPort());
        for (int i = 0; i < settings.length; i += 2) {
            properties.put(settings[i], settings[i + 1]);
        }
        final String report = "analyticsreportresult", child = "childhref", aggregate = "aggregatename", catalog = "/metadata-catalog/";
        // Report tables carry analyticsreportresult and a select path, and R 1 maps to report1
        // through actualtablename. The child tables name their parent, a metadata-catalog href and
        // an aggregate name.
        return new oqb("c", "s", properties, new rnb[] { table("incidents"), table("contacts"), table("notes", "iscustomobject", "true"),
            table("report1", report, "true", "select", "reports"), table("R 1", report, "true", "select", "reports", "actualtablename", "report1"),
            table("log", "parent", "incidents", child, catalog + "notes", aggregate, "log.notes"),
            table("others", "parent", "incidents", child, catalog + "contacts", aggregate, "others") }, new rnb[0]);
    }

    static String build(final String table, final String... settings) throws Exception {
        columns = new ftb(connection(server, settings)).d(null, null, table);
        // Columns are joined with ;, so no columns give an empty string.
        return Arrays.stream(columns).map(column -> column.name + " " + column.dataType + " " + column.path + (column.key ? " K" : "")
            + (column.readOnly ? " R" : "")).collect(Collectors.joining(";"));
    }

    @Test
    void incidents() throws Exception {
        // Nested members lose their dots in names but keep them in paths: customFields.closedTime
        // becomes customFieldsclosedTime.
        assertEquals("Id long id K R;Subject string subject;customFieldsclosedTime DateTime customFields.closedTime;"
            + "customFieldsdueDate date customFields.dueDate R;customFieldsprimaryContactId long customFields.primaryContact.id;"
            + "customFieldsprimaryContactlookupName string customFields.primaryContact.lookupName;tags array tags R;"
            + "customFieldsmemonoteid long customFields.memo.note.id R", build("incidents"));
        // Copied properties: filterable on Id, includeSelect false and isaliased true on the fifth
        // column, and tags flagged as a collection.
        assertEquals("true false true true", columns[0].a().a("other:filterable") + " " + columns[4].a().a("other:includeSelect") + " "
            + columns[4].a().a("other:isaliased") + " " + columns[6].collection);
        // With forGeneratingRSDInternal the Id column is dropped and subject comes first,
        // read-only.
        assertTrue(build("incidents", "forGeneratingRSDInternal", "true").startsWith("subject string subject R;customFieldsclosedTime "));
    }

    @Test
    void analyticsReport() throws Exception {
        // A report yields read-only string columns whose paths keep spaces, plus a writable
        // Filters column.
        assertEquals("Id string Id R;Closed Date string Closed Date R;Filters string filters", build("report1"));
        // usesimplenames puts an underscore in the name but leaves the path as it was.
        assertTrue(build("R 1", "usesimplenames", "true").contains(";Closed_Date string Closed Date R;"));
    }

    @Test
    void customObjectAndChildTables() throws Exception {
        // The custom object needs IncludeCustomObjects=true.
        assertEquals("id long id K R;authorId long author.id R;authorlookupName string author.lookupName R",
            build("notes", "IncludeCustomObjects", "true"));
        final String rsd = "forGeneratingRSDInternal";
        // The parent's Id and the child's Id come first, then the child's columns with paths under
        // log.notes.
        assertEquals("incidentsId long Id;logId long log.Id;id long log.notes.id K R;authorId long log.notes.author.id R;"
            + "authorlookupName string log.notes.author.lookupName R", build("log", rsd, "true"));
        // Here the aggregate is others, so the child's prefixed columns come first and the
        // parent's Id and LookupName follow.
        assertEquals("othersId long others.Id K R;othersLookupName string others.LookupName R;incidentsId long Id;"
            + "incidentsLookupName string LookupName R", build("others", rsd, "true"));
    }

    @Test
    void failedRequests() throws Exception {
        // contacts yields no columns rather than an error.
        assertEquals("", build("contacts"));
        // Without settings, R 1 fails with a message naming the /reports request.
        assertTrue(assertThrows(yce.class, () -> build("R 1")).getMessage().contains("/reports"));
    }
}
