/*
 * Immutable value pair of a user agent string and a list of used dates. Equality, hashing and
 * toString are all based on both fields.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResult {

    public final String userAgent;
    public final List usedDates;

    public HeartBeatResult(String userAgent, ArrayList list) {
        // Only userAgent is checked for null here. The list reference is stored as given, so later
        // changes to that list show through this object.
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        }
        this.userAgent = userAgent;
        this.usedDates = list;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof HeartBeatResult) {
            HeartBeatResult heartBeatResult = (HeartBeatResult) obj;
            if (this.userAgent.equals(heartBeatResult.userAgent) && this.usedDates.equals(heartBeatResult.usedDates)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the two hashes with the multiplier 1000003. For example, a userAgent hash of 0
        // gives (0 ^ 1000003) * 1000003, which is then XORed with the list's hash.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }

    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
