/*
 * Computes the discrete Fourier transform by recursive radix-2 splitting. fft pads the input to a
 * power-of-two length. transform then splits it into even and odd samples, transforms each half
 * and combines them with twiddle factors. New arrays are built at each step, so the caller's array
 * is not modified.
 */
package app.core.base.common.math;

import app.math.Complex;

/**
 * Fast Fourier transform of sampled audio (radix 2). Input whose length is not a power of two is
 * padded with zeros.
 */
public class FftUtils {

    public static Complex[] fft(Complex[] x) {
        int n = 1;
        // Finds the smallest power of two not below x.length. For example, 5 samples give n = 8,
        // and an empty array gives n = 1, a single zero sample.
        while (n < x.length) {
            n <<= 1;
        }
        Complex[] input = new Complex[n];
        for (int i = 0; i < n; i++) {
            // Null entries count as zero, the same as padding.
            input[i] = i < x.length && x[i] != null ? x[i] : new Complex(0, 0);
        }
        return transform(input);
    }

    private static Complex[] transform(Complex[] x) {
        int n = x.length;
        if (n == 1) {
            return new Complex[]{x[0]};
        }
        Complex[] even = new Complex[n / 2];
        Complex[] odd = new Complex[n / 2];
        for (int k = 0; k < n / 2; k++) {
            even[k] = x[2 * k];
            odd[k] = x[2 * k + 1];
        }
        Complex[] evenResult = transform(even);
        Complex[] oddResult = transform(odd);
        Complex[] y = new Complex[n];
        for (int k = 0; k < n / 2; k++) {
            // Computes the twiddle factor e^(-2πik/n). The two lines below multiply the odd-half
            // value by it, written out as real and imaginary parts.
            double angle = -2 * Math.PI * k / n;
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);
            Complex o = oddResult[k];
            double re = cos * o.real - sin * o.imaginary;
            double im = cos * o.imaginary + sin * o.real;
            // Outputs k and k+n/2 use the same product with opposite signs, because the twiddle
            // for k+n/2 is the negative of the one for k.
            y[k] = new Complex(evenResult[k].real + re, evenResult[k].imaginary + im);
            y[k + n / 2] = new Complex(evenResult[k].real - re, evenResult[k].imaginary - im);
        }
        return y;
    }
}
