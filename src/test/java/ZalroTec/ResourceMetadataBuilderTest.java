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
    static xjb[] c;

    @BeforeAll
    static void start() throws Exception {
        server = RestServiceStub.start("src/test/resources/rest", 0);
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    static rnb table(final String name, final String... other) {
        final rnb t = new rnb(name);
        for (int i = 0; i < other.length; i += 2) {
            t.put("other:" + other[i], other[i + 1]);
        }
        return t;
    }

    static oqb connection(final HttpServer s, final String... settings) {
        final Properties p = new Properties();
        p.put("URL", "http://127.0.0.1:" + s.getAddress().getPort());
        for (int i = 0; i < settings.length; i += 2) {
            p.put(settings[i], settings[i + 1]);
        }
        final String r = "analyticsreportresult", c = "childhref", a = "aggregatename", m = "/metadata-catalog/";
        return new oqb("c", "s", p, new rnb[] { table("incidents"), table("contacts"), table("notes", "iscustomobject", "true"),
            table("report1", r, "true", "select", "reports"), table("R 1", r, "true", "select", "reports", "actualtablename", "report1"),
            table("log", "parent", "incidents", c, m + "notes", a, "log.notes"),
            table("others", "parent", "incidents", c, m + "contacts", a, "others") }, new rnb[0]);
    }

    static String build(final String table, final String... settings) throws Exception {
        c = new ftb(connection(server, settings)).d(null, null, table);
        return Arrays.stream(c).map(x -> x.name + " " + x.dataType + " " + x.path + (x.key ? " K" : "") + (x.readOnly ? " R" : "")).collect(Collectors.joining(";"));
    }

    @Test
    void incidents() throws Exception {
        assertEquals("Id long id K R;Subject string subject;customFieldsclosedTime DateTime customFields.closedTime;"
            + "customFieldsdueDate date customFields.dueDate R;customFieldsprimaryContactId long customFields.primaryContact.id;"
            + "customFieldsprimaryContactlookupName string customFields.primaryContact.lookupName;tags array tags R;"
            + "customFieldsmemonoteid long customFields.memo.note.id R", build("incidents"));
        assertEquals("true false true true", c[0].a().a("other:filterable") + " " + c[4].a().a("other:includeSelect") + " "
            + c[4].a().a("other:isaliased") + " " + c[6].collection);
    }

    @Test
    void analyticsReport() throws Exception {
        assertEquals("Id string Id R;Closed Date string Closed Date R;Filters string filters", build("report1"));
        assertTrue(build("R 1", "usesimplenames", "true").contains(";Closed_Date string Closed Date R;"));
    }

    @Test
    void customObjectAndChildTables() throws Exception {
        assertEquals("id long id K R;authorId long author.id R;authorlookupName string author.lookupName R",
            build("notes", "IncludeCustomObjects", "true"));
        final String r = "forGeneratingRSDInternal";
        assertEquals("incidentsId long Id;logId long log.Id;id long log.notes.id K R;authorId long log.notes.author.id R;"
            + "authorlookupName string log.notes.author.lookupName R", build("log", r, "true"));
        assertEquals("othersId long others.Id K R;othersLookupName string others.LookupName R;incidentsId long Id;"
            + "incidentsLookupName string LookupName R", build("others", r, "true"));
    }

    @Test
    void failedRequests() throws Exception {
        assertEquals("", build("contacts"));
        assertTrue(assertThrows(yce.class, () -> build("R 1")).getMessage().contains("/reports"));
    }
}
