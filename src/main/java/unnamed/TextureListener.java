package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.gallatec.pogomod.MainActivity;

/** Plays one of the background videos, muted and looping, on the drawer's TextureView. */
public final class TextureListener implements TextureView.SurfaceTextureListener {
    public final MainActivity activity;
    public final DrawerLayout drawer;

    public TextureListener(MainActivity activity, DrawerLayout drawer) {
        this.activity = activity;
        this.drawer = drawer;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        if (activity.getVideoUris().isEmpty()) {
            return;
        }
        try {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(activity, activity.getVideoUris().get(activity.getCurrentVideoIndex() % activity.getVideoUris().size()));
            player.setSurface(new Surface(texture));
            player.setLooping(true);
            player.setVolume(0f, 0f);
            player.setOnPreparedListener(mp -> {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    mp.start();
                }
            });
            player.prepareAsync();
            activity.setMediaPlayer(player);
        } catch (Exception e) {
            ErrorLogger.log("Video del menú no disponible: ", e.getMessage(), "PogoMod");
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        MediaPlayer player = activity.getMediaPlayer();
        if (player != null) {
            player.release();
            activity.setMediaPlayer(null);
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
