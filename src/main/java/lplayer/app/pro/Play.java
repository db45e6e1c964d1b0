/*
 * Static Handler slot; PlaylistController sets it, posting an Integer index plays that entry.
 */
package lplayer.app.pro;

import android.os.Handler;

final class Play {
    static Handler handler;
}
