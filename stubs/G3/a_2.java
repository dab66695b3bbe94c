package G3;

import java.util.concurrent.Callable;

/** Stands for the setConfigSettingsAsync task: mode 0 stores the settings in the remote config. */
public final class a_2 implements Callable {
    private final Object remoteConfig;
    private final int mode;
    private final i settings;

    public a_2(Object remoteConfig, int mode, i settings) {
        this.remoteConfig = remoteConfig;
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public Object call() {
        ((d_2) remoteConfig).minimumFetchIntervalSeconds = settings.a;
        return null;
    }
}
