/*
 * Lists songs loaded from the device and plays the tapped song through the view model's
 * musicPlayer. It also sets up a rhythm sender for the routed device. initData injects deviceId
 * and bindToken, builds a RhythmService from them and restarts a timer that runs a loudness check
 * every 200 ms. initView builds the list and observes the view model's songs, color, level and
 * progress values through listener objects that receive this activity. onDestroy stops the rhythm
 * sender.
 */
package ai.solvovex.app.britetro.musicplay.activity;

import ai.solvovex.app.britetro.databinding.ActivityMusicListBinding;
import ai.solvovex.app.britetro.musicplay.adapter.Britetro_MusicListAdapter;
import ai.solvovex.app.britetro.musicplay.util.MusicFileUtil;
import ai.solvovex.app.britetro.musicplay.viewmodel.Britetro_MusicListViewModel;
import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.helper.ByteUtils;
import app.rhythm.audio.LoudnessCheckTask;
import app.musicplay.listener.BackgroundColorObserver;
import app.musicplay.listener.DoubleLogObserver;
import app.musicplay.listener.MusicListChangeObserver;
import app.musicplay.listener.MusicRecordClickListener;
import app.musicplay.listener.PercentObserver;
import app.musicplay.network.RhythmService;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description: 音乐列表
 */
@Route(path = "/music/list")
public class Britetro_MusicListActivity extends BoneImmersiveMvvmActivity<Britetro_MusicListViewModel, ActivityMusicListBinding> {
    public static final String TAG = ai.solvovex.app.britetro.musicplay.activity.Britetro_MusicListActivity.class.getSimpleName();
    @Autowired(name = "deviceId")
    public String deviceId;
    @Autowired(name = "bindToken")
    public String bindToken;

    public Britetro_MusicListAdapter adapter;

    @Override
    public void initView() {
        //设置toolbar
        setupToolbar(binding.tbToolbar, false, new MusicRecordClickListener(this));
        // Volume keys on this screen adjust the music stream, which is the stream the player uses.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        //设置音乐列表
        RecyclerView rlMusicList = binding.rlMusicList;
        rlMusicList.setItemAnimator(new DefaultItemAnimator());
        rlMusicList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Britetro_MusicListAdapter();
        //设置Item点击事件
        adapter.itemListener = new QuickAdapter.ItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Items are cast to MusicFileUtil.Song, so the adapter must only hold songs loaded
                // by MusicFileUtil.
                MusicFileUtil.Song song = (MusicFileUtil.Song) adapter.getItem(position);
                //播放选中的音乐
                viewModel.musicPlayer.play(ai.solvovex.app.britetro.musicplay.activity.Britetro_MusicListActivity.this, song.path);
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        };
        rlMusicList.setAdapter(adapter);
        // MusicListChangeObserver receives this activity, so song list changes reach the adapter
        // through it.
        viewModel.songs.observe(this, new MusicListChangeObserver(this));
        viewModel.color.observe(this, new BackgroundColorObserver(this));
        viewModel.level.observe(this, new DoubleLogObserver(this));
        viewModel.progress.observe(this, new PercentObserver(this));
        //加载音乐列表
        viewModel.songs.postValue(MusicFileUtil.loadSongs(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the rhythm sender created in initData when the activity is destroyed.
        viewModel.rhythmSender.stop();
    }

    @Override
    public void initData(Bundle bundle) {
        // Must run before deviceId and bindToken are read below, since it fills both from the
        // intent extras.
        ARouter.getInstance().inject(this);
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        Britetro_MusicListViewModel model = viewModel;
        model.deviceId = deviceId;
        // bindToken is expected as a hex string. ByteUtils turns it into the byte form that
        // RhythmService takes.
        model.rhythmSender = new RhythmService(deviceId, ByteUtils.hexToBytes(bindToken));
        //重置定时任务，每200ms执行一次
        TimerTask checkTask = model.checkTask;
        // Cancels any check task and timer left in the view model, so only one loudness check runs
        // at a time.
        if (checkTask != null) {
            checkTask.cancel();
        }
        Timer timer = model.timer;
        if (timer != null) {
            timer.cancel();
        }
        model.timer = null;
        model.checkTask = null;
        // A cancelled Timer cannot schedule again, so a new one is always created.
        model.timer = new Timer();
        // Resets color to 0 and level to 0.0 before the first check runs.
        model.color.setValue(0);
        model.level.setValue(0.0);
        LoudnessCheckTask task = new LoudnessCheckTask(model);
        model.checkTask = task;
        // First run is immediate (delay 0). After that it repeats every 200 ms, five times a
        // second, until the task or timer is cancelled.
        model.timer.schedule(task, 0L, 200L);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_list;
    }
}
