package app.autoscroll;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.garratec.autoscroll.R;

public final class AppViewHolder extends u0.W_2 {
    public final CheckBox checkBox;
    public final ImageView icon;
    public final TextView title;

    /**
     * The three child views are looked up once here and reused on every bind. The row layout must
     * contain appName, appIcon and checkBox.
     */
    public AppViewHolder(View view) {
        super(view);
        View titleView = view.findViewById(R.id.appName);
        F4.h.d(titleView, "findViewById(...)");
        this.title = (TextView) titleView;
        View iconView = view.findViewById(R.id.appIcon);
        F4.h.d(iconView, "findViewById(...)");
        this.icon = (ImageView) iconView;
        View checkBoxView = view.findViewById(R.id.checkBox);
        F4.h.d(checkBoxView, "findViewById(...)");
        this.checkBox = (CheckBox) checkBoxView;
    }
}
