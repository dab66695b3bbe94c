package R3;

/** Stands for com.google.gson.Gson: g is toJson. */
public final class l_2 {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public String g(Object value) {
        return gson.toJson(value);
    }
}
