/*
 * Drives the home pager's background cross-fade and selection state. onPageScrolled picks a target
 * page once per drag and loads that room's background into the hidden image layer of MainActivity.
 * It then feeds the swipe offset to setBackgroundFade. onPageScrollStateChanged resets the
 * direction when scrolling goes idle and asks MainActivity to update the background, with
 * pendingRefresh choosing which call runs. onPageSelected records the page in the view model.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class HomePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final Britetro_HomeV1Fragment fragment;
    public int scrollDirection = 0; // 0: undetermined, 1: toward the next page, -1: toward the previous page
    public HomePageChangeListener(Britetro_HomeV1Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        // This fires on the first state change of any kind, which enables the indexLiveData posts
        // in onPageSelected.
        fragment.hasLoaded = true;
        if (state == 0) { // SCROLL_STATE_IDLE
            // The reset makes the next drag determine its direction and target image again.
            scrollDirection = 0;
            if (fragment.pendingRefresh) {
                // When a refresh is pending, the idle state only consumes the flag, and the
                // settling state has already updated the background with true.
                fragment.pendingRefresh = false;
            } else {
                ((MainActivity) fragment.getActivity())
                        .updateHomeBackground(fragment, false);
            }
        } else if (state == 2) { // SCROLL_STATE_SETTLING
            if (fragment.pendingRefresh) {
                ((MainActivity) fragment.getActivity())
                        .updateHomeBackground(fragment, true);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        
        // Smooth background transition during swipe
        if (positionOffset != 0f && !fragment.pendingRefresh) {
            if (scrollDirection == 0) {
                // Determine swipe direction on first scroll
                if (fragment.binding.viewPager.getCurrentItem() == position) {
                    scrollDirection = 1; // Moving to the next page
                    position++;
                } else {
                    scrollDirection = -1; // Moving to the previous page
                }

                // Start loading target background
                if (position >= 0) {
                    MainActivity activity = (MainActivity) fragment.getActivity();
                    // currentBgIndex chooses which of the two image layers is hidden. The target
                    // room image goes there at alpha 0, so the fade starts from invisible.
                    if (activity.currentBgIndex == 0) {
                        activity.binding.ivNextBg.setVisibility(View.VISIBLE);
                        activity.binding.ivNextBg.setImageAlpha(0);
                        activity.binding.ivNextBg.setImageResource(
                                activity.getRoomBackgroundRes(fragment.tabContentAdapter.rooms.get(position).getWrapperRoomName()));
                    } else {
                        activity.binding.ivCurrentBg.setVisibility(View.VISIBLE);
                        activity.binding.ivCurrentBg.setImageAlpha(0);
                        activity.binding.ivCurrentBg.setImageResource(
                                activity.getRoomBackgroundRes(fragment.tabContentAdapter.rooms.get(position).getWrapperRoomName()));
                    }
                }
            }

            // Update background fade based on scroll direction
            if (scrollDirection > 0) {
                ((MainActivity) fragment.getActivity()).setBackgroundFade(positionOffset);
            } else if (scrollDirection < 0) {
                ((MainActivity) fragment.getActivity()).setBackgroundFade(1f - positionOffset);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // The speaker check runs for every selection, including those before hasLoaded is set.
        fragment.checkSpeakerInRoom(position);
        // Before the first scroll state change, selecting a page does not post to
        // indexLiveData.
        if (fragment.hasLoaded) {
            fragment.viewModel.indexLiveData.postValue(position);
        }
        // Page 0 clears currentKey to an empty string. A position at or past the adapter's item
        // count leaves currentKey as it was.
        if (position != 0 && position < fragment.tabContentAdapter.getItemCount()) {
            Britetro_HomeRoomModel room = fragment.tabContentAdapter.rooms.get(position);
            fragment.viewModel.currentKey = room.getRoomID();
        } else if (position == 0) {
            fragment.viewModel.currentKey = "";
        }
    }
}
