/*
 * Checks EnumEntriesList as a List over an enum array. size, get and indexOf follow the array's
 * order; contains and indexOf report absent entries; get outside 0 to size minus 1 throws
 * IndexOutOfBoundsException.
 */
package app.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;
import org.junit.Test;

/** EnumEntriesList over an enum's entries. */
public class EnumEntriesListTest {

    private enum Piece { MAN, KING, EMPTY }

    @Test
    public void listsEntriesByOrdinal() {
        List<Piece> all = new EnumEntriesList<>(Piece.values());
        assertEquals(3, all.size());
        assertEquals(Piece.KING, all.get(1));
        assertEquals(2, all.indexOf(Piece.EMPTY));
        assertTrue(all.contains(Piece.MAN));

        // This two-entry array leaves EMPTY out, so the list covers only the array passed in, not
        // the whole enum. EMPTY is absent, indexOf gives -1 and index 2 is out of range.
        List<Piece> firstTwo = new EnumEntriesList<>(new Piece[] {Piece.MAN, Piece.KING});
        assertFalse(firstTwo.contains(Piece.EMPTY));
        assertEquals(-1, firstTwo.indexOf(Piece.EMPTY));
        try {
            firstTwo.get(2);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
        try {
            firstTwo.get(-1);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
    }
}
