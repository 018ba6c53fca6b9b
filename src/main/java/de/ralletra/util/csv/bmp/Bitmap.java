/*
 * Holds a fixed-size grid of double values addressed by column x and row y, with plain get and set
 * access and no range checks beyond the array's own.
 */
package de.ralletra.util.csv.bmp;

/**
 * width x height grid of values, all 0 when new
 */
public final class Bitmap {

    private final int width;
    private final int height;
    private final double[][] values;

    /**
     * creates a bitmap of zeros
     * @param width number of columns
     * @param height number of rows
     */
    public Bitmap(int width, int height) {
        this.width = width;
        this.height = height;
        // Stored column-first as values[x][y]; an x outside 0..width-1 or a y outside 0..height-1
        // throws ArrayIndexOutOfBoundsException, and a negative size fails here with
        // NegativeArraySizeException.
        this.values = new double[width][height];
    }

    /**
     * @return number of columns
     */
    public int getWidth() {
        return width;
    }

    /**
     * @return number of rows
     */
    public int getHeight() {
        return height;
    }

    /**
     * @return value at column x and row y
     */
    public double get(int x, int y) {
        return values[x][y];
    }

    /**
     * sets the value at column x and row y
     */
    public void set(int x, int y, double value) {
        values[x][y] = value;
    }
}
