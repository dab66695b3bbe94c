package app.autoscroll;

import java.io.Serializable;
import java.util.List;

/**
 * Settings for one scroll session. The command action is always "START" and is not stored as a
 * field.
 */
public final class SwipeData implements Serializable {
    public final long swipeDelay;
    public final double swipeRatio;
    public final int swipeLevel;
    public final List appList;

    public SwipeData(long swipeDelay, double swipeRatio, int swipeLevel, List appList) {
        // appList must be non-null because hashCode dereferences it.
        F4.h.e(appList, "appList");
        this.swipeDelay = swipeDelay;
        this.swipeRatio = swipeRatio;
        this.swipeLevel = swipeLevel;
        this.appList = appList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwipeData)) {
            return false;
        }
        SwipeData swipeData = (SwipeData) obj;
        if (this.swipeDelay != swipeData.swipeDelay) {
            return false;
        }
        if (Double.compare(this.swipeRatio, swipeData.swipeRatio) != 0) {
            return false;
        }
        if (this.swipeLevel != swipeData.swipeLevel) {
            return false;
        }
        // Both sides are the literal "START", so this check never returns false.
        if (!"START".equals("START")) {
            return false;
        }
        if (!F4.h.a(this.appList, swipeData.appList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int delayHash = Long.hashCode(this.swipeDelay);
        int ratioHash = Double.hashCode(this.swipeRatio);
        // 79219778 is the hash code of the fixed "START" command action
        return ((((((delayHash * 31) + ratioHash) * 31) + Integer.hashCode(this.swipeLevel)) * 31 + 79219778) * 31) + this.appList.hashCode();
    }

    @Override
    public final String toString() {
        return "SwipeData(swipeDelay=" + this.swipeDelay + ", swipeRatio=" + this.swipeRatio + ", swipeLevel=" + this.swipeLevel + ", commandAction=START, appList=" + this.appList + ")";
    }
}
