package u0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands for RecyclerView.Adapter: a is getItemCount, c onBindViewHolder, d onCreateViewHolder; the
 * field a is its observers (b notifyDataSetChanged, c notifyItemChanged).
 */
public abstract class y_2 extends RecyclerView.Adapter<W_2> {
    public final Observers a = new Observers();

    public abstract int a();

    public abstract void c(W_2 holder, int position);

    public abstract W_2 d(ViewGroup parent);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(W_2 holder, int position) {
        c(holder, position);
    }

    @Override
    public final W_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return d(parent);
    }

    /** Stands for RecyclerView.AdapterDataObservable. */
    public final class Observers {
        public void b() {
            notifyDataSetChanged();
        }

        public void c(int position) {
            notifyItemChanged(position);
        }
    }
}
