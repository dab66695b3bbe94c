/*
 * Holds one feedback submission: the user's text, a device id, a formatted creation time, the
 * device brand, model and OS release, and a fixed app-version string. Every field is set once in
 * the constructor. Two reports built from the same inputs on one device are therefore equal only
 * if they were created within the same second.
 */
package app.autoscroll;

import android.os.Build;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class FeedbackReport {
    public final String message;
    public final String deviceId;
    public final String timestamp;
    public final String brand;
    public final String model;
    public final String osVersion;
    /**
     * This version string is a literal and is not read from the installed package.
     */
    public final String appVersion= "1.4(6)";

    public FeedbackReport(String message, String deviceId) {
        long timeMillis = System.currentTimeMillis();
        String formatted;
        // The pattern gives month name, day, year, the literal word "at", a 12-hour time with
        // seconds, the AM/PM marker and a zone abbreviation. Month and marker words follow the
        // device's default locale.
        DateFormat formatter = new SimpleDateFormat("MMMM d, yyyy 'at' hh:mm:ss a z", Locale.getDefault());
        // A fixed zone makes the timestamp text independent of the device's own time-zone setting.
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        formatted= formatter.format(new Date(timeMillis));

        // These are read from `android.os.Build` on the device that creates the report.
        this.brand = Build.BRAND;
        this.model = Build.MODEL;
        this.osVersion = Build.VERSION.RELEASE;

        this.message = message;
        this.deviceId = deviceId;
        this.timestamp = formatted;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FeedbackReport)) {
            return false;
        } else {
            FeedbackReport report = (FeedbackReport) other;
            // Fields are compared in declaration order with `Objects.equals`, so null fields
            // compare equal to null without throwing.
            if (!Objects.equals(this.message, report.message)) {
                return false;
            } else if (!Objects.equals(this.deviceId, report.deviceId)) {
                return false;
            } else if (!Objects.equals(this.timestamp, report.timestamp)) {
                return false;
            } else if (!Objects.equals(this.brand, report.brand)) {
                return false;
            } else if (!Objects.equals(this.model, report.model)) {
                return false;
            } else if (!Objects.equals(this.osVersion, report.osVersion)) {
                return false;
            } else {
                return Objects.equals(this.appVersion, report.appVersion);
            }
        }
    }

    @Override
    public int hashCode() {
        // Unlike `equals`, this calls `hashCode()` directly on each field, so a null message or
        // device id throws `NullPointerException` here.
        int result = this.message.hashCode();
        // Each step multiplies the running value by 31 before adding the next field, so the same
        // values in a different field order give a different hash.
        result = result * 31 + this.deviceId.hashCode();
        result = result * 31 + this.timestamp.hashCode();
        result = result * 31 + this.brand.hashCode();
        result = result * 31 + this.model.hashCode();
        result = result * 31 + this.osVersion.hashCode();
        result = result * 31 + this.appVersion.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Feedback(message=" + this.message + ", deviceId=" + this.deviceId + ", timestamp=" + this.timestamp + ", brand=" + this.brand + ", model=" + this.model + ", osVersion=" + this.osVersion + ", appVersion=" + this.appVersion + ")";
    }
}
