/*
 * Binds each song to a row layout, showing its name with its singer and its duration formatted as
 * minutes and seconds.
 */
package ai.solvovex.app.britetro.musicplay.adapter;

import ai.solvovex.app.britetro.musicplay.util.MusicFileUtil;
import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.star.oem.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Britetro_MusicListAdapter extends QuickAdapter {
    @Override
    public void convert(QuickViewHolder holder, Object data, int position) {
        bindSong(holder, (MusicFileUtil.Song) data);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.view_music_list_item;
    }

    public void bindSong(QuickViewHolder holder, MusicFileUtil.Song song) {


        holder.setText(R.id.tv_song_name, song.name + "  " + song.singer);
        int totalTime = song.duration;
        // Date reads song.duration as milliseconds, and the "mm:ss" pattern drops hours, so
        // 3,725,000 ms (1 h 2 min 5 s) shows as "02:05".
        Date d = new Date(totalTime);
        SimpleDateFormat sdf=new SimpleDateFormat("mm:ss");
        // 时长按 UTC 格式化，避免时区偏移影响分钟数
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateString = sdf.format(d);
        holder.setText(R.id.tv_song_time, dateString + "");
    }
}
