package player;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Controls the ExoPlayer instances shown in one activity: the players attached to the
 * PlayerViews of its content view. The activity's adapters create and release the players; this
 * class pauses, resumes and stops whatever is on screen.
 */
public class ExoPlayerManager {

    private final Activity activity;

    public ExoPlayerManager(Activity activity) {
        this.activity = activity;
    }

    public void pausePlayer() {
        for (PlayerView playerView : findPlayerViews()) {
            Player player = playerView.getPlayer();
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }
    }

    public void resumePlayer() {
        for (PlayerView playerView : findPlayerViews()) {
            Player player = playerView.getPlayer();
            if (player != null) {
                player.setPlayWhenReady(true);
            }
        }
    }

    /**
     * Stops playback and detaches each player from its view, so a view never keeps a player
     * that its owner releases afterwards.
     */
    public void stopPlayer() {
        for (PlayerView playerView : findPlayerViews()) {
            Player player = playerView.getPlayer();
            if (player != null) {
                player.setPlayWhenReady(false);
                player.stop();
                playerView.setPlayer(null);
            }
        }
    }

    private List<PlayerView> findPlayerViews() {
        List<PlayerView> playerViews = new ArrayList<>();
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            collect(content, playerViews);
        }
        return playerViews;
    }

    private static void collect(View view, List<PlayerView> playerViews) {
        if (view instanceof PlayerView) {
            playerViews.add((PlayerView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), playerViews);
            }
        }
    }
}
