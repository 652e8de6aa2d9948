/*
 * Tests the L list cells. The copy constructor copies nested lists, so edits to a copy leave its
 * source alone. Static Append copies, while instance Append links in place. Indexed walks refuse a
 * negative index. The printer shows a dot in a dotted pair. NIL cannot be recreated, and atoms
 * have no CAR or CDR. Atoms read from an ICEInputStream compare Eq and Equal to built ones.
 */
package TELVETRO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LTest {

    /**
     * A proper list of int atoms.
     */
    static L Ints(int... values) throws Throwable {
        // Building from the last value works because Cons adds at the front; Ints(1, 2) makes (2)
        // first and then (1 2).
        L list = L.NIL;
        for (int i = values.length - 1; i >= 0; i--)
            list = L.Cons(new L(values[i]), list);
        return list;
    }

    @Test
    public void aCopyIsIndependentOfItsOriginal() throws Throwable {
        L l = L.Cons(Ints(1, 2), Ints(3, 4));
        L copy = new L(l);
        copy.CAR().SetCAR(new L(9));
        copy.SetCDR(L.NIL);
        assertTrue(l.Equal(L.Cons(Ints(1, 2), Ints(3, 4))));
        assertTrue(copy.Equal(L.Cons(Ints(9, 2), L.NIL)));
    }

    @Test
    public void staticAppendCopiesItsFirstArgumentWhileInstanceAppendLinksInPlace() throws Throwable {
        L a = Ints(1, 2), b = Ints(3);
        // The static form returns (1 2 3), and the next line shows a unchanged.
        assertTrue(L.Append(a, b).Equal(Ints(1, 2, 3)));
        assertTrue(a.Equal(Ints(1, 2)));

        // The instance form links b onto a's last cell, so a itself becomes (1 2 3).
        a.Append(b);
        assertTrue(a.Equal(Ints(1, 2, 3)));
        // Appending a list to itself is refused with SexpException.
        assertThrows(SexpException.class, () -> a.Append(a));
    }

    @Test
    public void theMthCellWalksRefuseANegativeM() throws Throwable {
        L l = Ints(1, 2, 3);
        // m counts from 0, so index 2 is the third element, 3.
        assertEquals(3, l.CADmR(2).Int());
        l.SetCADmR(1, new L(9));
        assertTrue(l.Equal(Ints(1, 9, 3)));
        // CDmR(2) drops two cells from the front, leaving (3).
        assertTrue(l.CDmR(2).Equal(Ints(3)));
        assertThrows(SexpException.class, () -> l.CADmR(-1));
        assertThrows(SexpException.class, () -> l.SetCADmR(-1, L.NIL));
        assertThrows(SexpException.class, () -> l.CDmR(-1));
    }

    @Test
    public void aDottedListIsNoListAndPrintsItsDot() throws Throwable {
        // The CDR here is the atom 2, not a list, so the result is a dotted pair.
        L dotted = L.Cons(new L(1), new L(2));
        assertFalse(dotted.IsList());
        assertTrue(Ints(1, 2).IsList() && L.NIL.IsList());
        // Printed turns line separators into \n, so this expectation holds on any platform.
        assertEquals("(\n  1  \n  .\n  2\n)\n\n", MainTest.Printed(() -> L.PrintSExpr(dotted)));
    }

    @Test
    public void nilCannotBeRecreatedAndAtomsHaveNoCARorCDR() throws Throwable {
        assertThrows(SexpException.class, () -> new L(Ltype.NIL));
        // L.NIL is refused as a source for the copy constructor, as Ltype.NIL is above.
        assertThrows(SexpException.class, () -> new L(L.NIL));
        assertThrows(SexpException.class, () -> new L("atom").CAR());
        assertThrows(SexpException.class, () -> new L(7).CDR());
    }

    @Test
    public void listsWithEqualAtomsAreEqAndEqual() throws Throwable {
        ICEInputStream in = new ICEInputStream("1 abc 2.5", true);
        L read = L.Cons(new L(in.ReadInt()), L.Cons(new L(in.ReadString()), L.Cons(new L(in.ReadDouble()), L.NIL)));
        L built = L.Cons(new L(1), L.Cons(new L("abc"), L.Cons(new L(2.5), L.NIL)));
        assertTrue(built.Eq(read) && built.Equal(read));

        // SetCADR swaps the second element, and one differing atom makes both Eq and Equal false.
        read.SetCADR(new L("abd"));
        assertFalse(built.Eq(read) || built.Equal(read));
    }
}
