/*
 * Holds the main layout's views, each found by id once when bind runs, so callers use final fields
 * instead of repeated lookups. bind is the only entry point because the constructor is private. A
 * missing id leaves its field null instead of throwing, while a view of the wrong type throws
 * ClassCastException right here, since findViewById's generic result is cast on assignment.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.garratec.autoscroll.R;
import com.google.android.material.slider.Slider;

/** The views of activity_main that the app reads, looked up once. */
public final class ActivityMainBinding {
    public final View root;
    public final SwitchCompat toggleSwitch;
    public final SwitchCompat secondToggle;
    public final Slider speedSlider;
    public final Slider intervalSlider;
    public final Button startButton;
    public final Button addAppsButton;
    public final Button settingsButton;
    public final Button closeButton;
    public final Button backButton;
    public final Button addButton;
    public final LinearLayout appSelectionLayout;
    public final CardView cvAccessibility;
    public final CardView cvButtons;
    public final View snackbarAnchor;
    public final TextView scrollIntervalText;
    public final TextView selectedAppsText;

    /**
     * root must be the inflated activity_main hierarchy; each lookup searches root and all its
     * descendants.
     */
    private ActivityMainBinding(View root) {
        this.root = root;
        this.toggleSwitch = root.findViewById(R.id.toggleSwitch);
        this.secondToggle = root.findViewById(R.id.secondToggle);
        this.speedSlider = root.findViewById(R.id.speedSlider);
        this.intervalSlider = root.findViewById(R.id.intervalSlider);
        this.startButton = root.findViewById(R.id.startButton);
        this.addAppsButton = root.findViewById(R.id.addAppsButton);
        this.settingsButton = root.findViewById(R.id.settingsButton);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.backButton = root.findViewById(R.id.backButton);
        this.addButton = root.findViewById(R.id.addButton);
        this.appSelectionLayout = root.findViewById(R.id.appSelectionLayout);
        this.cvAccessibility = root.findViewById(R.id.cvAccessibility);
        this.cvButtons = root.findViewById(R.id.cvButtons);
        this.snackbarAnchor = root.findViewById(R.id.snackbarAnchor);
        this.scrollIntervalText = root.findViewById(R.id.scrollIntervalText);
        this.selectedAppsText = root.findViewById(R.id.selectedAppsText);
    }

    /**
     * Builds a new binding on every call; nothing is cached between calls.
     */
    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(root);
    }
}
