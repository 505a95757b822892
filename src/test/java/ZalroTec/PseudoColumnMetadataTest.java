/*
 * Tests PseudoColumnMetadata built from hkb references. The pseudo flag follows the IsPseudoColumn
 * property, SQL output brackets the names, copies keep every field, and merging takes the other
 * column's name, type and source index unless it is the wildcard. A receiver whose own type is
 * null fails to merge.
 */
package ZalroTec;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PseudoColumnMetadataTest
{
    /**
     * The info holds IsPseudoColumn only when isPseudo is non-null, and the label is the name plus
     * "Label".
     */
    private static hkb reference(final String name, final String isPseudo) {
        final jkb info = new jkb();
        if (isPseudo != null) {
            info.a().put("IsPseudoColumn", isPseudo);
        }
        return new hkb(new blb(), name, name + "Label", info);
    }

    @Test
    void pseudoColumnIsBuiltCopiedAndWrittenAsSql() throws Exception {
        final hkb source = reference("Row]Id", "TRUE");
        final vpd query = new vpd();
        final PseudoColumnMetadata column = new PseudoColumnMetadata(source, query, new vmb("int"));
        assertTrue(column.r());
        assertEquals("Row]IdLabel", column.q());
        assertSame(source.f(), column.f());
        // A ] inside a name is doubled within the brackets, so Row]Id becomes [Row]]Id].
        assertEquals("[Row]]Id]", column.a(new StringBuilder()).toString());
        // toString shows name, type and a third part that is null here.
        assertEquals("<Row]Id:int:null>", column.toString());
        column.b(true);
        column.a(3);
        final msd copy = column.a();
        assertNotSame(column, copy);
        assertEquals("Row]Id", copy.e());
        assertEquals("int", copy.d().toString());
        assertSame(source, copy.g());
        assertSame(query, copy.z());
        assertTrue(copy.r() && copy.s());
        assertEquals(3, copy.v());
        final PseudoColumnMetadata qualified = new PseudoColumnMetadata(source, source, "c", null, "c", "q", query);
        // With a qualifier, the output is the bracketed qualifier, a dot, then the bracketed name.
        assertEquals("[q].[c]", qualified.a(new StringBuilder()).toString());
        // Only "TRUE" sets the flag here; "yes", a missing property and missing column info all
        // leave it false.
        assertFalse(new PseudoColumnMetadata(reference("a", "yes"), query, null).r());
        assertFalse(new PseudoColumnMetadata(reference("a", null), query, null).r());
        assertFalse(new PseudoColumnMetadata(new hkb(null, "a", "a", null), query, null).r());
    }

    @Test
    void mergeTakesTheOtherColumnUnlessWildcardAndChecksTheOldType() throws Exception {
        final vpd query = new vpd();
        final PseudoColumnMetadata column = new PseudoColumnMetadata(reference("a", null), query, new vmb("int"));
        final PseudoColumnMetadata other = new PseudoColumnMetadata(reference("b", null), query, new vmb("text"));
        other.d(2);
        // Merging a wildcard leaves the name unchanged.
        column.a(new PseudoColumnMetadata(reference("*", null), query, new vmb("x")));
        assertEquals("a", column.e());
        column.a(other);
        assertEquals("b", column.e());
        assertEquals("text", column.d().toString());
        assertEquals(2, column.J());
        final PseudoColumnMetadata untyped = new PseudoColumnMetadata(reference("untyped", null), query, null);
        untyped.d(2);
        // The receiver's own type is null, so merging fails, and the message names the column.
        final yce error = assertThrows(yce.class, () -> untyped.a(other));
        assertTrue(error.getMessage().contains("untyped"));
    }
}
