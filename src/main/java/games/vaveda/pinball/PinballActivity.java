package games.vaveda.pinball;

import android.app.Activity;
import android.os.Bundle;

import com.lemon.api.LemonApi;

/** The launcher Activity. The pinball engine itself is not part of this project, so it shows no game. */
public class PinballActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LemonApi.onCreate(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LemonApi.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LemonApi.onPause(this);
    }
}
