/*
 * Shows music entries in a list with a header button and a hidden footer text field, and plays an
 * entry's path through a single MediaPlayer. Folder contents are appended to the list, and the
 * whole list can be saved to a SQLite table on a background thread. A main-looper Handler shared
 * through Play turns messages carrying an Integer index into play_file calls. onCreate must run
 * before the static helpers, since they use the list, adapter and views it creates.
 */
package lplayer.app.pro;

import android.app.ListActivity;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.*;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PlaylistController extends ListActivity {
    final List<music> currentList = new ArrayList<>();
    ArrayAdapter<music> adapter;
    ImageButton panel;
    EditText edit;
    MediaPlayer player;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        panel = new ImageButton(this);
        edit = new EditText(this);
        edit.setVisibility(View.GONE);
        getListView().addHeaderView(panel);
        getListView().addFooterView(edit);
        adapter = new ArrayAdapter<music>(this, android.R.layout.simple_list_item_1, currentList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Sets the row's music item as the view tag on every call, so recycled views carry
                // the current entry.
                view.setTag(getItem(position));
                return view;
            }
        };
        setListAdapter(adapter);
        getListView().setOnItemClickListener(new TagClickListener(this));
        // Replaces any earlier handler; msg.obj must be an Integer index into currentList, or the
        // cast or lookup throws.
        Play.handler = new Handler(Looper.getMainLooper(), msg -> {
            play_file(this, (Integer) msg.obj);
            return true;
        });
    }

    static void play_file(PlaylistController owner, int index) {
        // Releases the previous player first, so only one MediaPlayer is held at a time.
        if (owner.player != null) owner.player.release();
        // MediaPlayer.create returns null when the path cannot be prepared.
        owner.player = MediaPlayer.create(owner, Uri.parse(owner.currentList.get(index).path));
        owner.player.start();
    }

    static void start_unpack_folder(PlaylistController owner, String path) {
        // Appends rather than replaces; directories get type "f", everything else "a". listFiles
        // returns null for a missing or unreadable path.
        for (File file : new File(path).listFiles())
            owner.currentList.add(new music(file.isDirectory() ? "f" : "a", file.getPath(), file.getName()));
        owner.adapter.notifyDataSetChanged();
    }

    static void write_db_bg(PlaylistController owner, List<music> list) {
        // Copies on the calling thread so later list changes don't reach the background write.
        List<music> copy = new ArrayList<>(list);
        new Thread(() -> {
            SQLiteDatabase db = owner.openOrCreateDatabase("playlist.db", MODE_PRIVATE, null);
            db.execSQL("CREATE TABLE IF NOT EXISTS list(type, path, name)");
            // Empties the table first, so it ends up holding exactly the copied entries.
            db.delete("list", null, null);
            for (music item : copy) db.execSQL("INSERT INTO list VALUES(?, ?, ?)", new Object[] {item.type, item.path, item.name});
            db.close();
        }).start();
    }

    static void edittext_active(PlaylistController owner, int mode) {
        owner.edit.setVisibility(View.VISIBLE);
        owner.edit.requestFocus();
    }

    static void updatePanelImageButton(PlaylistController owner, String name) {
        owner.panel.setContentDescription(name);
    }
}
