/*
 * Reads audio entries from the external media store and keeps files over 800,000 bytes as Song
 * records. Where a display name has an "artist-title" form, it tries to split that name into
 * singer and name. The query runs on the caller's thread and logs its start and end times.
 */
package ai.solvovex.app.britetro.musicplay.util;

import app.log.AppLogger;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MusicFileUtil {
    public static final String TAG = "MusicFileUtil";

    public static List<Song> loadSongs(Context context) {
        AppLogger.log(Log.DEBUG, TAG, System.currentTimeMillis() + " start time");
        ArrayList<Song> songs = new ArrayList<>();
        ContentResolver mContentResolver = context.getContentResolver();
        // The last argument is the sort order, so rows are ordered by IS_MUSIC and none are
        // filtered out; a null cursor yields an empty list.
        Cursor cursor = mContentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.IS_MUSIC);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                String singer = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                Song song = new Song();
                song.name = name;
                song.singer = singer;
                song.path = path;
                song.duration = duration;
                song.size = size;

                // Files of 800,000 bytes or less are dropped entirely, not only left unparsed.
                if (song.size > 1000 * 800) {
                    //解析歌手和歌名
                    if (!TextUtils.isEmpty(song.name) && song.name.contains("-")) {
                        String[] temp = song.name.split("-");
                        // Only a name that splits into exactly two parts, with a dot in the second
                        // part, is parsed, and only when ARTIST is non-empty and matches one side.
                        if (temp.length == 2) {
                            if (!TextUtils.isEmpty(temp[1]) && temp[1].contains(".")) {
                                String[] temp2 = temp[1].split("\\.");

                                if (!TextUtils.isEmpty(song.singer)) {
                                    // Example: "Artist - Song.mp3" with ARTIST "Artist" matches
                                    // temp[0], giving singer "Artist " and name " Song.mp3", both
                                    // untrimmed.
                                    if (song.singer.trim().equals(temp[0].trim())) {
                                        song.singer = temp[0];
                                        song.name = temp[1];
                                    } else if (song.singer.trim().equals(temp2[0].trim())) {
                                        song.singer = temp2[0];
                                        song.name = temp[0] + "." + temp2[1];
                                    }
                                }
                            }
                        }
                    }
                    songs.add(song);
                }
            }
            cursor.close();
        }
        AppLogger.log(Log.DEBUG, TAG, System.currentTimeMillis() + " end time");
        return songs;
    }

    /**
     * Plain mutable record: size is in bytes and duration holds the media store value in
     * milliseconds.
     */
    public static class Song {
        public String name;
        public String singer;
        public String path;
        public int duration;
        public long size;
    }
}
