package n3;

/** Stands for com.google.firebase.firestore.DocumentReference (MultiModeCallback names it only). */
public final class b_2 {
}
