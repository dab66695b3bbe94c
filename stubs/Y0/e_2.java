package Y0;

/** Stands for com.bumptech.glide.request.RequestOptions. */
public final class e_2 extends a_2 {
}
