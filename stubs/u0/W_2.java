package u0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stands for RecyclerView.ViewHolder. */
public abstract class W_2 extends RecyclerView.ViewHolder {
    public W_2(View itemView) {
        super(itemView);
    }
}
