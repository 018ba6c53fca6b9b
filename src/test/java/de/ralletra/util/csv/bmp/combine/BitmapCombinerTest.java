/*
 * Checks the three combiners on one-row bitmaps, reading each result back as a plain array
 * compared with zero tolerance.
 */
package de.ralletra.util.csv.bmp.combine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import de.ralletra.util.csv.bmp.Bitmap;

import org.junit.Test;

public class BitmapCombinerTest {

    /** one row of values */
    private static Bitmap row(double... values) {
        // Width is the number of values and height is 1, so column x holds values[x].
        Bitmap bitmap = new Bitmap(values.length, 1);
        for (int x = 0; x < values.length; x++) {
            bitmap.set(x, 0, values[x]);
        }
        return bitmap;
    }

    private static double[] values(Bitmap bitmap) {
        double[] values = new double[bitmap.getWidth()];
        for (int x = 0; x < values.length; x++) {
            values[x] = bitmap.get(x, 0);
        }
        return values;
    }

    /**
     * Column by column the pairs are (-4,-2), (0,0), (2,-2) and (0,3).
     */
    private final Bitmap a = row(-4, 0, 2, 0);
    private final Bitmap b = row(-2, 0, -2, 3);

    @Test
    public void combinesElementWise() {
        // Mean gives -3, 0, 0, 1.5; max picks -2, 0, 2, 3; binary marks 1 wherever either value is
        // non-zero, so only the all-zero column is 0.
        assertArrayEquals(new double[] {-3, 0, 0, 1.5}, values(new BitmapMeanCombiner(a, b).combine().getResult()), 0);
        assertArrayEquals(new double[] {-2, 0, 2, 3}, values(new BitmapMaxCombiner(a, b).combine().getResult()), 0);
        assertArrayEquals(new double[] {1, 0, 1, 1}, values(new BitmapBinCombiner(a, b).combine().getResult()), 0);
    }

    @Test
    public void combineAgainUsesCurrentElements() {
        BitmapMaxCombiner combiner = new BitmapMaxCombiner(a, b).combine();
        combiner.elements().add(row(-1, 5, 0, 0));
        // With the added row, column 0 is max(-4,-2,-1) = -1 and column 1 is max(0,0,5) = 5, while
        // the others stay as before.
        assertArrayEquals(new double[] {-1, 5, 2, 3}, values(combiner.combine().getResult()), 0);
    }

    @Test
    public void noElementsOrDifferingSizesThrow() {
        assertThrows(IllegalArgumentException.class, () -> new BitmapMeanCombiner().combine());
        // row(1, 2) is 2 wide against a's 4, so the size check throws.
        assertThrows(IllegalArgumentException.class, () -> new BitmapMeanCombiner(a, row(1, 2)).combine());
    }
}
