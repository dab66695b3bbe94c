package app.autoscroll;

import X2.v0_2;

import com.garratec.autoscroll.MainActivity;

/**
 * Coroutine that saves one SwipeData, already turned into json, under USER_DATA in the DataStore
 * through SaveUserDataAction. label 1 means the write was started and this run resumes after it.
 */
public final class UserDataStore extends y4.g_2 implements E4.p_2 {
    public final SwipeData swipeData;
    public final MainActivity activity;
    public final String json;
    public int label;

    public UserDataStore(SwipeData swipeData, MainActivity activity, String json, w4.d_2 continuation) {
        super(2, continuation);
        this.swipeData = swipeData;
        this.activity = activity;
        this.json = json;
    }

    @Override
    public final w4.d_2 c(Object value, w4.d_2 continuation) {
        return new UserDataStore(this.swipeData, this.activity, this.json, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((UserDataStore) c(obj, (w4.d_2) obj2)).n(u4.j_2.a);
    }

    @Override
    public final Object n(Object obj) {
        v0_2.B(obj);
        if (this.label == 0) {
            this.label = 1;
            AppHelpers.log("saveSwipeData " + this.swipeData);
            Object result = this.activity.userManager.edit(new SaveUserDataAction(this.json, null), this);
            if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return u4.j_2.a;
    }
}
