/*
 * Represents a failed outcome whose output data is always set to WorkOutputData.EMPTY at
 * construction. Two instances are equal only when both are exactly this class and their output
 * data are equal; the hash mixes the class name's hash with the data's.
 */
package app.core;

public final class FailureResult extends ImageLoaderBase {
    public final WorkOutputData outputData;

    public FailureResult() {
        this.outputData = WorkOutputData.EMPTY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FailureResult.class != obj.getClass()) {
            return false;
        }
        return this.outputData.equals(((FailureResult) obj).outputData);
    }

    @Override
    public final int hashCode() {
        return this.outputData.hashCode() + (FailureResult.class.getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Failure {mOutputData=" + this.outputData + "}";
    }
}
