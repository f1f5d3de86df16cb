package unnamed;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.gallatec.pogomod.MainActivity;

/** Plays the drawer's video while it is open, and shows its menu panel again when it closes. */
public final class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    public final MainActivity activity;
    public final LinearLayout mainLayout;
    public final LinearLayout settingsLayout;

    public DrawerStateListener(MainActivity activity, LinearLayout mainLayout, LinearLayout settingsLayout) {
        this.activity = activity;
        this.mainLayout = mainLayout;
        this.settingsLayout = settingsLayout;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        MediaPlayer player = activity.getMediaPlayer();
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        settingsLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        MediaPlayer player = activity.getMediaPlayer();
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }
}
