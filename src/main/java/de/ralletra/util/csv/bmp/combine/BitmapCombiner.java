/*
 * Keeps an editable list of bitmaps and, through subclasses, turns it into one result bitmap cell
 * by cell. A subclass's combine() computes from the current list and stores the outcome with
 * setResult, so getResult reflects the last combine. combineBmp is the shared worker that checks
 * sizes and applies mean, maximum or any-non-zero at each position.
 */
package de.ralletra.util.csv.bmp.combine;

import de.ralletra.util.csv.bmp.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.DoubleStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * element-wise combination of equally sized bitmaps
 */
public abstract class BitmapCombiner {

    @NotNull
    private final List<Bitmap> elements;
    @Nullable
    private Bitmap result;

    /**
     * creates a combiner
     * @param initElements initial bitmaps, in order
     */
    protected BitmapCombiner(Bitmap... initElements) {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
        // callers of elements() may add or remove bitmaps.
        this.elements = new ArrayList<>(Arrays.asList(initElements));
    }

    /**
     * @return the current elements, which may be changed before combining again
     */
    public @NotNull List<Bitmap> elements() {
        // Returns the live list, not a copy, so changes take effect on the next combine.
        return elements;
    }

    /**
     * replaces any earlier result with the combination of the current elements
     * @return this for chaining
     */
    public abstract @NotNull BitmapCombiner combine();

    /**
     * @return result of the last {@link #combine()}, null before the first
     */
    public @Nullable Bitmap getResult() {
        return result;
    }

    protected void setResult(@Nullable Bitmap result) {
        this.result = result;
    }

    /**
     * combines the values at each position
     * @param elements bitmaps of one size
     * @param mode 1 mean, 2 maximum, 3 binary (1 where any value is not 0, else 0)
     * @return new bitmap of the elements' size
     */
    protected static @NotNull Bitmap combineBmp(@NotNull List<Bitmap> elements, int mode) {
        if (elements.isEmpty()) {
            throw new IllegalArgumentException("No elements");
        }
        int width = elements.get(0).getWidth();
        int height = elements.get(0).getHeight();
        // Every element, the first included, must match the first's size; a mismatch throws before
        // any cell is computed.
        for (Bitmap element : elements) {
            if (element.getWidth() != width || element.getHeight() != height) {
                throw new IllegalArgumentException("Differing sizes");
            }
        }
        Bitmap combined = new Bitmap(width, height);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Copies of the loop counters, because the lambda below needs effectively final
                // variables.
                final int column = x, row = y;
                // A new stream for every cell, since a stream can be consumed only once by the
                // chosen branch.
                DoubleStream values = elements.stream().mapToDouble(element -> element.get(column, row));
                combined.set(x, y, switch (mode) {
                    // orElseThrow cannot fire here because the list was checked to be non-empty.
                    case 1 -> values.average().orElseThrow();
                    case 2 -> values.max().orElseThrow();
                    // For example values -4 and -2 give 1, while values 0 and 0 give 0.
                    case 3 -> values.anyMatch(value -> value != 0) ? 1 : 0;
                    // Reached only inside the loops, so with zero width or height an invalid mode
                    // returns an empty bitmap instead of throwing.
                    default -> throw new IllegalArgumentException("Invalid mode");
                });
            }
        }
        return combined;
    }
}
