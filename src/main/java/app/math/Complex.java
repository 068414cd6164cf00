package app.math;

public class Complex {

    /**
     * The real part.
     */
    public final double real;

    /**
     * The imaginary part.
     */
    public final double imaginary;

    /**
     * Creates a complex number with the specified real and imaginary parts.
     *
     * @param real      the real part.
     * @param imaginary the imaginary part.
     */
    public Complex(double real, double imaginary) {
        this.real = real;
        this.imaginary = imaginary;
    }

    /**
     * Returns a string representation of this complex number.
     *
     * @return a string representation of this object.
     */
    @Override
    public String toString() {
        // Comparing with == also matches -0.0, so a negative-zero imaginary part prints only the
        // real part.
        if (imaginary == 0D) {
            return "" + real;
        }
        if (real == 0D) {
            return "" + imaginary + "i";
        }
        // The sign moves into the separator. For example, (3, -2) prints "3.0 - 2.0i", not "3.0 +
        // -2.0i".
        if (imaginary < 0D) {
            return "" + real + " - " + (-imaginary) + "i";
        }
        return "" + real + " + " + imaginary + "i";
    }
}
