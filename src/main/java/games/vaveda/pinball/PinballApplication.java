package games.vaveda.pinball;

import android.app.Application;

import com.lemon.api.LemonApi;

/** Android creates it once per process, before any Activity. */
public class PinballApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LemonApi.init(this);
    }
}
