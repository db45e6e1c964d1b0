/*
 * Dispatches list-row taps by reading the music entry stored as each tapped row's view tag, then
 * starting playback, unpacking a folder, posting a delayed handler message or updating the panel;
 * rows without a tag are ignored.
 */
package lplayer.app.pro;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

final class TagClickListener implements AdapterView.OnItemClickListener {
    final PlaylistController owner;

    TagClickListener(PlaylistController owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Object tag = view.getTag();
        if (tag != null) {
            // Any non-null tag is assumed to be a music instance; another type throws
            // ClassCastException.
            music item = (music) tag;
            // The first character of the entry type selects the action
            switch (item.type.charAt(0)) {
                case 'a':
                case 'e':
                case 'l':
                    // Shifts the position down by one, so a tap at position 3 plays index 2.
                    PlaylistController.play_file(owner, position - 1);
                    return;
                case 'd':
                    // Shifts by two here, so position 3 plays index 1.
                    PlaylistController.play_file(owner, position - 2);
                    return;
                case 'f':
                    PlaylistController.start_unpack_folder(owner, item.path);
                    return;
                case 'm':
                    // The message carries position minus one and is delivered after 300 ms.
                    Play.handler.sendMessageDelayed(Message.obtain(Play.handler, 201, position - 1), 300L);
                    return;
                case 'p':
                    PlaylistController.write_db_bg(owner, owner.currentList);
                    PlaylistController.edittext_active(owner, 3);
                    return;
                case 'P':
                    PlaylistController.updatePanelImageButton(owner, item.name);
                    return;
                default:
                    return;
            }
        }
    }
}
