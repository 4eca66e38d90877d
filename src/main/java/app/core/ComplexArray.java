/*
 * Holds one untyped data slot and two int counters whose meaning depends on how an instance is
 * used. As a complex vector, data is a double[] of interleaved real and imaginary pairs, size
 * counts complex values, and offset is the array index of element 0, so slice views share storage
 * with their source. The same fields also cache Play services version lookups (data is a Context)
 * and back growable Iterator or StackEntry stacks (size is the count, offset the capacity). Each
 * method casts data to its own type, so an instance must stay in one role.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ComplexArray {

    public Object data;
    public int size;
    public int offset;

    public ComplexArray() {
        this.data = new ComplexArray[256];
        this.offset = 0;
        this.size = 0;
    }

    public ComplexArray(int size) {
        // Each element takes two doubles: size 4 allocates 8 slots, and element i sits at indices
        // 2i and 2i+1.
        this.data = new double[size << 1];
        this.offset = 0;
        this.size = size;
    }

    public ComplexArray(ComplexArray source, int start, int end) {
        this.data = (double[]) source.data;
        this.size = end - start;
        // The view shares the source's array without copying: start 3, end 7 gives size 4 and
        // offset 6. Element 0 of the view is then array element 3. The source's own offset is not
        // added to start.
        this.offset = start << 1;
    }

    public final void setComplex(int i, double re, double im) {
        int index = index(i);
        ((double[]) this.data)[index] = re;
        ((double[]) this.data)[index + 1] = im;
    }

    public final double getReal(int i) {
        return ((double[]) this.data)[(i << 1) + this.offset];
    }

    public final void setReal(int i, double value) {
        ((double[]) this.data)[(i << 1) + this.offset] = value;
    }

    /**
     * Maps element i to the slot of its real part; the imaginary part is in the following slot.
     */
    public final int index(int i) {
        return (i << 1) + this.offset;
    }

    public final double getImag(int i) {
        return ((double[]) this.data)[index(i) + 1];
    }

    public final void setImag(int i, double value) {
        ((double[]) this.data)[index(i) + 1] = value;
    }

    public final int imagIndex(int i) {
        return (i << 1) + this.offset + 1;
    }

    /**
     * Multiplies in place: (re + i·im)(fr + i·fi) = (re·fr − im·fi) + i(re·fi + im·fr). For
     * example, 1+2i times 3+4i stores −5 and 10.
     */
    public final void multiplyAt(int i, Complex factor) {
        int realIndex = index(i);
        int imagIndex = imagIndex(i);
        double[] values = (double[]) this.data;
        double re = values[realIndex];
        double im = values[imagIndex];
        double factorRe = factor.re;
        double factorIm = factor.im;
        values[realIndex] = re * factorRe + (-im) * factorIm;
        values[imagIndex] = re * factorIm + im * factorRe;
    }

    /**
     * Stores i times the product value·factor. The real slot gets −Im(product) and the imaginary
     * slot gets Re(product). For example, 1+2i with factor 3+4i gives a product of −5+10i, and the
     * stored value is −10−5i.
     */
    public final void multiplyAtNegatedImag(int i, Complex factor) {
        int realIndex = index(i);
        int imagIndex = imagIndex(i);
        double[] values = (double[]) this.data;
        double re = values[realIndex];
        double im = values[imagIndex];
        double factorIm = factor.im;
        double negatedIm = -im;
        double factorRe = factor.re;
        values[realIndex] = -re * factorIm + negatedIm * factorRe;
        values[imagIndex] = re * factorRe + negatedIm * factorIm;
    }

    /**
     * Multiplies by the conjugate of the factor. For example, 1+2i with factor 3+4i gives
     * (1+2i)(3−4i) = 11+2i.
     */
    public final void multiplyAtConjugate(int i, Complex factor) {
        int realIndex = index(i);
        int imagIndex = imagIndex(i);
        double[] values = (double[]) this.data;
        double re = values[realIndex];
        double im = values[imagIndex];
        double factorRe = factor.re;
        double factorIm = factor.im;
        values[realIndex] = re * factorRe + im * factorIm;
        values[imagIndex] = -re * factorIm + im * factorRe;
    }

    /**
     * Stores −i times value·conj(factor). For example, 1+2i with factor 3+4i gives 11+2i before
     * the rotation, and the stored value is 2−11i.
     */
    public final void multiplyAtNegatedReal(int i, Complex factor) {
        int realIndex = index(i);
        int imagIndex = imagIndex(i);
        double[] values = (double[]) this.data;
        double re = values[realIndex];
        double im = values[imagIndex];
        double negatedRe = -re;
        double factorIm = factor.im;
        double factorRe = factor.re;
        values[realIndex] = negatedRe * factorIm + im * factorRe;
        values[imagIndex] = negatedRe * factorRe + -im * factorIm;
    }

    /**
     * Replaces each element with itself times the conjugate of the matching element of other. Both
     * arrays are walked from their own offsets, so other needs at least size elements.
     */
    public final void multiplyByConjugate(ComplexArray other) {
        int index = this.offset;
        int otherIndex = other.offset;
        double[] otherValues = (double[]) other.data;

        for (int i = 0; i < this.size; i++) {
            double[] values = (double[]) this.data;
            double re = values[index];
            double im = values[index + 1];
            values[index] = otherValues[otherIndex] * re + otherValues[otherIndex + 1] * im;
            values[index + 1] = -re * otherValues[otherIndex + 1] + im * otherValues[otherIndex];
            index += 2;
            otherIndex += 2;
        }

    }

    /**
     * Element-wise complex product with other, walking both arrays in step from their own offsets.
     */
    public final void multiplyArray(ComplexArray other) {
        int otherIndex = other.offset;
        double[] otherValues = (double[]) other.data;
        int index = this.offset;

        for (int end = index + (this.size << 1); index < end; index += 2) {
            double[] values = (double[]) this.data;
            double re = values[index];
            double im = values[index + 1];
            double otherRe = otherValues[otherIndex];
            double otherIm = otherValues[otherIndex + 1];
            values[index] = re * otherRe + -im * otherIm;
            values[index + 1] = re * otherIm + im * otherRe;
            otherIndex += 2;
        }

    }

    /**
     * Each element becomes its real part times the matching element of other; the current
     * imaginary part is not read. For example, 2+5i with other 3+4i gives 6+8i.
     */
    public final void scaleArray(ComplexArray other) {
        int otherIndex = other.offset;
        double[] otherValues = (double[]) other.data;
        int index = this.offset;
		for (int end = index + (this.size << 1); index < end; otherIndex += 2) {
            double re = ((double[]) this.data)[index];
            ((double[]) this.data)[index] = otherValues[otherIndex] * re;
            ((double[]) this.data)[index + 1] = re * otherValues[otherIndex + 1];
            index += 2;
        }

    }

    /**
     * Squares each element: (re + i·im)² = re² − im² + i·2·re·im, so 1+2i becomes −3+4i.
     */
    public final void squareAll() {
        int index = this.offset;
        int end = this.offset + (this.size << 1);

        while (index < end) {
            double re = ((double[]) this.data)[index];
            double im = ((double[]) this.data)[index + 1];
            ((double[]) this.data)[index] = re * re + -im * im;
            ((double[]) this.data)[index + 1] = re * 2.0 * im;
            index += 2;
        }

    }

    /**
     * Looks up the version code of com.google.android.gms once, through the Context held in data,
     * and caches it in size. A value of 0 means not yet found, so a missing package is looked up
     * again on every call. The method is synchronized so concurrent callers do not race on the
     * cache.
     */
    public final synchronized int getGmsVersion() {
        if (this.size == 0) {
            PackageInfo packageInfo = null;

            try {
                packageInfo = ImageLoaderSingleton.getImageLoader((Context) data).imageLoader.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("Metadata", "Failed to find package ".concat(e.toString()));
            }

            if (packageInfo != null) {
                this.size = packageInfo.versionCode;
            }
        }

        return this.size;
    }

    /**
     * Caches its result in offset. It returns 0 without caching when the services package lacks
     * the C2DM send permission; checkPermission returns -1 for a denied permission. The found and
     * not-found receiver branches both cache and return 2; the not-found branch only adds a
     * warning.
     */
    public final synchronized int getIidImplementationVersion() {
        if (this.offset != 0) {
            return this.offset;
        } else {
            Context context = (Context) this.data;
            PackageManager packageManager = context.getPackageManager();
            if (ImageLoaderSingleton.getImageLoader(context).imageLoader
                    .getPackageManager().checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") == -1) {
                Log.e("Metadata", "Google Play services missing or without correct permission.");
                return 0;
            } else {
                Intent intent = new Intent("com.google.iid.TOKEN_REQUEST");
                intent.setPackage("com.google.android.gms");
                List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
                if (receivers != null && !receivers.isEmpty()) {
                    this.offset = 2;
                    return 2;
                } else {
                    Log.w("Metadata", "Failed to resolve IID implementation package, falling back");
                    this.offset = 2;
                    return 2;
                }
            }
        }
    }

    /**
     * Appends to an Iterator stack where size is the count and offset is the capacity. A null
     * array starts with capacity 10. Each later growth adds half the capacity, clamped to between
     * 20 and 4000 slots: 10 becomes 30, 30 becomes 50, 100 becomes 150, and 10000 becomes 14000.
     */
    public final void pushIterator(Iterator iterator) {
        int count = this.size;
        int capacity = this.offset;
        if (count < capacity) {
            Iterator[] items = (Iterator[]) this.data;
            this.size = count + 1;
            items[count] = iterator;
            return;
        }
        if ((Iterator[]) this.data == null) {
            this.offset = 10;
            this.data = new Iterator[10];
        } else {
            int newCapacity = this.offset = Math.min(4000, Math.max(20, capacity >> 1)) + capacity;
            this.data = (Iterator[]) Arrays.copyOf((Iterator[]) this.data, newCapacity);
        }
        ((Iterator[]) this.data)[this.size++] = iterator;
    }

    /**
     * Uses the same growth rule as pushIterator, but for StackEntry arrays.
     */
    public final void pushElement(StackEntry element) {
        int count = this.size;
        int capacity = this.offset;
        if (count < capacity) {
            StackEntry[] items = (StackEntry[]) this.data;
            this.size = count + 1;
            items[count] = element;
            return;
        }
        if ((StackEntry[]) this.data == null) {
            this.offset = 10;
            this.data = new StackEntry[10];
        } else {
            int newCapacity = this.offset = Math.min(4000, Math.max(20, capacity >> 1)) + capacity;
            this.data = (StackEntry[]) Arrays.copyOf((StackEntry[]) this.data, newCapacity);
        }
        ((StackEntry[]) this.data)[this.size++] = element;
    }

    /**
     * Leaves data null and both counters zero, which is the state the push methods expect before
     * their first push.
     */
    public ComplexArray(int first, int second) {}
}
