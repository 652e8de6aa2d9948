/*
 * Tests the binary search tree routines in ListTest, where a tree is a three-element L list (left
 * value right) and L.NIL is an empty subtree. One test feeds words through a redirected standard
 * input and checks the printed trees. The other builds trees directly with Node and Leaf, then
 * checks deletion and the smallest and largest finders on an empty tree.
 */
package TELVETRO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Test;

public class BSTTest {

    /**
     * The tree node (left value right).
     */
    private static L Node(L left, String value, L right) throws Throwable {
        // Builds a proper list ended by L.NIL, so Equal can compare whole trees made here with
        // trees built by ListTest.
        return L.Cons(left, L.Cons(new L(value), L.Cons(right, L.NIL)));
    }

    private static L Leaf(String value) throws Throwable {
        return Node(L.NIL, value, L.NIL);
    }

    @Test
    public void bstEntersDeletesAndPrintsTheTreeFromStandardInput() throws Throwable {
        InputStream stdin = System.in;
        // After entering m c t a x, the tree has m at the root, c and a down its left side, and t
        // then x down its right; c and then m are deleted after that.
        System.setIn(new ByteArrayInputStream("m c t a x done c m done".getBytes()));
        String out;
        try {
            out = MainTest.Printed(() -> ListTest.BST());
        } finally {
            // System.in is put back even if BST throws, so later tests read the real stream.
            System.setIn(stdin);
        }
        // Splitting on the header leaves the text before the first tree in trees[0], so four
        // printed trees give five parts.
        String[] trees = out.split("The resulting BST : \n");
        assertEquals(5, trees.length);
        assertTrue(trees[1].startsWith("(\n  (\n    (\n      nil  a  nil  \n    )\n    c  nil  \n  )\n  m  \n"));
        assertTrue(trees[2].startsWith("(\n  (\n    nil  a  nil  \n  )\n  m  \n"));
        String last = "(\n  nil  a  \n  (\n    nil  t  \n    (\n      nil  x  nil  \n    )\n  )\n)\n\n\n";
        // Only a prefix is compared because more text follows this tree in that part.
        assertEquals(last, trees[3].substring(0, last.length()));
        assertEquals(last + "BST test done.\n", trees[4]);
    }

    @Test
    public void deleteTakesThePredecessorThenTheSuccessor() throws Throwable {
        // c has two children, so the largest value on its left, b, takes its place, and the left
        // subtree shrinks to the leaf a.
        L both = Node(Node(L.NIL, "a", Leaf("b")), "c", Leaf("d"));
        assertTrue(ListTest.BSTDelete(both, "c").Equal(Node(Leaf("a"), "b", Leaf("d"))));

        // With no left child, the smallest value on the right, d, moves up, and the right subtree
        // becomes the leaf e.
        L rightOnly = Node(L.NIL, "c", Node(Leaf("d"), "e", L.NIL));
        assertTrue(ListTest.BSTDelete(rightOnly, "c").Equal(Node(L.NIL, "d", Leaf("e"))));

        assertTrue(ListTest.BSTDelete(Leaf("c"), "c").IsNull());
        // A key that is absent leaves a tree Equal to the input.
        assertTrue(ListTest.BSTDelete(both, "z").Equal(both));
        assertNull(ListTest.FindSmallest(L.NIL));
        assertNull(ListTest.FindLargest(L.NIL));
    }
}
