package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_FamilyAlbumActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.luck.picture.lib.PictureOnlyCameraFragment;
import com.luck.picture.lib.R$anim;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;

import app.home.helper.GlideImageLoader;

import java.lang.ref.SoftReference;

public final class AlbumOptionListener implements a.r.a.a.x0.c_2 {
    public final Britetro_FamilyAlbumActivity activity;

    @Override
    public final void a(View v, int position) {
        Britetro_FamilyAlbumActivity activity = this.activity;
        if (position == 0) {
            SoftReference softReference = new SoftReference(activity);
            new SoftReference(null);
            PictureSelectionConfig config = PictureSelectionConfig.a();
            config.g = 1;
            config.h = true;
            config.F0 = false;
            config.Q = false;
            config.R = false;
            config.T = false;
            PictureSelectionConfig.b = activity.new PickerResultCallback(null);
            FamilyAlbumCameraCallback callback = new FamilyAlbumCameraCallback(activity);
            if (a.n.a.q.f0()) {
                return;
            }
            Activity hostActivity = (Activity) softReference.get();
            if (hostActivity == null) {
                throw new NullPointerException("Activity cannot be null");
            }
            config.x0 = true;
            config.z0 = false;
            PictureSelectionConfig.e = callback;
            FragmentManager supportFragmentManager = hostActivity instanceof AppCompatActivity ? ((AppCompatActivity) hostActivity).getSupportFragmentManager() : hostActivity instanceof FragmentActivity ? ((FragmentActivity) hostActivity).getSupportFragmentManager() : null;
            if (supportFragmentManager == null) {
                throw new NullPointerException("FragmentManager cannot be null");
            }
            String tag = PictureOnlyCameraFragment.m;
            Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag(tag);
            if (findFragmentByTag != null) {
                supportFragmentManager.beginTransaction().remove(findFragmentByTag).commitAllowingStateLoss();
            }
            PictureOnlyCameraFragment cameraFragment = new PictureOnlyCameraFragment();
            supportFragmentManager.beginTransaction().add(android.R.id.content, cameraFragment, tag).addToBackStack(tag).commitAllowingStateLoss();
        } else if (position == 1) {
            // The album holds at most 20 images, at most 9 picked at once
            activity.maxSelectCount = Math.min(Math.abs(20 - activity.albumImages.size()), 9);
            SoftReference reference = new SoftReference(activity);
            new SoftReference(null);
            PictureSelectionConfig config = PictureSelectionConfig.a();
            config.g = 1;
            config.s = config.s;
            PictureSelectionConfig.a_5 = GlideImageLoader.SingletonHolder.INSTANCE;
            PictureSelectionConfig.b = activity.new PickerResultCallback(null);
            config.L0 = true;
            config.p = 2;
            config.q_2 = config.q_2;
            config.J = false;
            config.T = false;
            config.N = true;
            config.n0 = true;
            config.q_2 = activity.maxSelectCount;
            PictureSelectionConfig.d = activity.createPictureSelectorStyle();
            FamilyAlbumPickCallback pickCallback = new FamilyAlbumPickCallback(activity);
            if (a.n.a.q.f0()) {
                return;
            }
            Activity hostActivity = (Activity) reference.get();
            if (hostActivity == null) {
                throw new NullPointerException("Activity cannot be null");
            }
            config.x0 = true;
            config.z0 = false;
            PictureSelectionConfig.e = pickCallback;
            if (PictureSelectionConfig.a_5 != null || config.g == 3) {
                hostActivity.startActivity(new Intent(hostActivity, PictureSelectorSupporterActivity.class));
                hostActivity.overridePendingTransition(PictureSelectionConfig.d.d().a, R$anim.ps_anim_fade_in);
                return;
            }
            throw new NullPointerException("imageEngine is null,Please implement ImageEngine");
        }
    }

    public AlbumOptionListener(Britetro_FamilyAlbumActivity activity) {
        this.activity = activity;
    }
}
