package q2;

/** Stands for Material's dropdown end icon delegate (merged branches name it only). */
public abstract class i {
    public boolean m;
    public long o;

    public abstract void u();
}
