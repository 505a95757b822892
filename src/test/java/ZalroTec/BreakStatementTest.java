/*
 * Checks BreakStatement for three tag prefixes: it keeps the tag as its name, and running it
 * records the element's line, throws msc carrying that element, and leaves the statement stack as
 * it found it. The second test checks that an empty attribute table builds while any attribute
 * fails with bxc.
 */
package ZalroTec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Hashtable;
import org.junit.jupiter.api.Test;

class BreakStatementTest
{
    @Test
    void breakRecordsItsLineAndEndsTheLoopWithTheStackRestored() throws Exception {
        for (final String tag : new String[] { "rsb:break", "api:break", "arc:break" }) {
            final tsc element = new tsc(tag, null, 12);
            final BreakStatement statement = new BreakStatement(element);
            assertEquals(tag, statement.getName());
            final vuc context = new vuc();
            // A no-op statement already on the stack; afterwards the stack must hold only it.
            final mvc outer = c -> { };
            context.a(outer);
            final msc signal = assertThrows(msc.class, () -> statement.a(context));
            assertSame(element, signal.element);
            assertEquals(12, context.line);
            assertEquals(1, context.stack.size());
            assertSame(outer, context.stack.get(0));
        }
    }

    @Test
    void anyAttributeFailsTheBuildButAnEmptyTableDoesNot() throws Exception {
        final Hashtable<String, String> attributes = new Hashtable<String, String>();
        new BreakStatement(new tsc("api:break", attributes, 1));
        // The same table is reused, so one added entry turns the passing case into the failing
        // one.
        attributes.put("x", "1");
        final bxc error = assertThrows(bxc.class, () -> new BreakStatement(new tsc("api:break", attributes, 1)));
        assertEquals("api:break should not have any attributes.", error.getMessage());
    }
}
