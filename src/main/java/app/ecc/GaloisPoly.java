/*
 * Polynomial over the GaloisField, stored as a coefficient array from highest to lowest degree
 * with leading zeros stripped, so the zero polynomial is exactly {0}. Addition, subtraction,
 * scaling and multiplication return a new or shared polynomial instead of changing this one, and
 * all coefficient arithmetic goes through the field's modulo-929 operations. Two polynomials can
 * only be combined when they hold the same field instance.
 */
package app.ecc;

public final class GaloisPoly {
    public final GaloisField field;

    public final int[] coefficients;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        // An empty array has no degree and is rejected.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        } else {
            this.field = field;
            int coefficientsLength = coefficients.length;
            // Leading zeros are dropped: {0, 0, 5, 2} becomes {5, 2}, and an all-zero array
            // becomes {0}. Otherwise the given array is kept without a copy, so the caller must
            // not change it afterwards.
            if (coefficientsLength > 1 && coefficients[0] == 0) {
                int firstNonZero;
                for (firstNonZero = 1; firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0; ++firstNonZero) {
                }

                if (firstNonZero == coefficientsLength) {
                    this.coefficients = new int[]{0};
                } else {
                    this.coefficients = new int[coefficientsLength - firstNonZero];
                    System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
                }
            } else {
                this.coefficients = coefficients;
            }

        }
    }

    public final GaloisPoly addOrSubtract(GaloisPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (this.isZero()) {
            // Adding zero returns the other operand itself, not a copy.
            return other;
        } else if (other.isZero()) {
            return this;
        } else {
            int[] largerCoefficients = other.coefficients;
            int[] smallerCoefficients = this.coefficients;
            // Swaps so largerCoefficients is the longer array; both are aligned at their
            // low-degree ends.
            if (smallerCoefficients.length > largerCoefficients.length) {
                int[] temp = smallerCoefficients;
                smallerCoefficients = largerCoefficients;
                largerCoefficients = temp;
            }

            int[] sumDiff = new int[largerCoefficients.length];
            int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
            // Leading terms that only the longer polynomial has are copied unchanged and the rest
            // are summed pairwise: {1, 2, 3} + {5, 6} gives lengthDiff 1 and {1, 7, 9}.
            System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

            for (int i = lengthDiff; i < largerCoefficients.length; ++i) {
                sumDiff[i] = this.field.add(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
            }

            // Going through the constructor removes leading zeros left when top terms cancel.
            return new GaloisPoly(this.field, sumDiff);
        }
    }

    public final int evaluateAt(int a) {
        if (a == 0) {
            return this.getCoefficient(0);
        } else {
            int size = this.coefficients.length;
            int result;
            int i;
            // At 1 every power is 1, so the value is the sum of the coefficients.
            if (a == 1) {
                result = 0;
                int[] values = this.coefficients;
                int count = values.length;

                for (i = 0; i < count; ++i) {
                    int coefficient = values[i];
                    result = this.field.add(result, coefficient);
                }

                return result;
            } else {
                result = this.coefficients[0];

                // Horner's rule from the highest degree: {2, 0, 1} at 3 gives 2, then 3·2+0 = 6,
                // then 3·6+1 = 19.
                for (i = 1; i < size; ++i) {
                    result = this.field.add(this.field.multiply(a, result), this.coefficients[i]);
                }

                return result;
            }
        }
    }

    public final int getCoefficient(int degree) {
        // Degree counts from the end of the array, so degree 0 is the last element.
        return this.coefficients[this.coefficients.length - 1 - degree];
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    public final boolean isZero() {
        // After normalisation the leading coefficient is 0 only for the zero polynomial.
        return this.coefficients[0] == 0;
    }

    public final GaloisPoly scale(int scalar) {
        // Scaling by 0 returns the field's shared zero, and scaling by 1 returns this object
        // unchanged.
        if (scalar == 0) {
            return this.field.zero;
        } else if (scalar == 1) {
            return this;
        } else {
            int size = this.coefficients.length;
            int[] product = new int[size];

            for (int i = 0; i < size; ++i) {
                product[i] = this.field.multiply(this.coefficients[i], scalar);
            }

            return new GaloisPoly(this.field, product);
        }
    }

    public final GaloisPoly multiply(GaloisPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (!this.isZero() && !other.isZero()) {
            int[] aCoefficients = this.coefficients;
            int aLength = aCoefficients.length;
            int[] bCoefficients = other.coefficients;
            int bLength = bCoefficients.length;
            // Convolution: each coefficient pair at i and j adds into index i + j, so {1, 1} × {1,
            // 2}, that is (x+1)(x+2), gives {1, 3, 2}.
            int[] product = new int[aLength + bLength - 1];

            int j;
            for (int i = 0; i < aLength; ++i) {
                int aCoeff = aCoefficients[i];

                for (j = 0; j < bLength; ++j) {
                    product[i + j] = this.field.add(product[i + j], this.field.multiply(aCoeff, bCoefficients[j]));
                }
            }

            return new GaloisPoly(this.field, product);
        } else {
            return this.field.zero;
        }
    }

    public final GaloisPoly subtract(GaloisPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (other.isZero()) {
            return this;
        } else {
            GaloisField otherField = other.field;
            int[] otherCoefficients = other.coefficients;
            int size = otherCoefficients.length;
            int[] negated = new int[size];

            for (int i = 0; i < size; ++i) {
                // Negation modulo 929 keeps 0 as 0 and maps 5 to 924, whose sum with 5 is 929 ≡ 0.
                negated[i] = (929 - otherCoefficients[i]) % 929;
            }

            return this.addOrSubtract(new GaloisPoly(otherField, negated));
        }
    }

    @Override
    public final String toString() {
        // Writes from the highest degree down and skips zero terms, so {3, 1, 5} gives 3x^2 + x +
        // 5.
        StringBuilder result = new StringBuilder(this.getDegree() * 8);

        for (int degree = this.getDegree(); degree >= 0; --degree) {
            int coefficient = this.getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }

                // A coefficient of 1 is left out except on the constant term.
                if (degree == 0 || coefficient != 1) {
                    result.append(coefficient);
                }

                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }

        return result.toString();
    }
}
