package w3;

import java.security.SecureRandom;
import java.util.Random;

/** Stands for Firestore's Util: a is its random source for document ids. */
public final class q_2 {
    public static final Random a = new SecureRandom();
}
