/*
 * Registers under the "fragment" navigator name and hides and shows fragments when moving between
 * destinations, unlike the base navigator, which replaces them; each destination's fragment and
 * its state stay alive. navigate looks up the fragment whose tag is the destination id, creates
 * and adds it only when it is absent, hides the current primary fragment, and makes the target
 * primary. backStack is a deque of destination ids, saved to and restored from a Bundle under the
 * base navigator's key.
 */
package ai.solvovex.app.britetro.main;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import java.util.ArrayDeque;

@Navigator.Name("fragment")
public class MainTabFragmentNavigator extends FragmentNavigator {
    public final Context context;
    public final FragmentManager fragmentManager;
    public final int containerId;
    /**
     * Destination ids, oldest first; popBackStack removes from the end.
     */
    public ArrayDeque<Integer> backStack = new ArrayDeque<>();

    public MainTabFragmentNavigator(@NonNull Context context, @NonNull FragmentManager fragmentManager, int containerId) {
        super(context, fragmentManager, containerId);
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void onRestoreState(@Nullable Bundle savedState) {
        // The key matches the base FragmentNavigator's state key. When the array is absent, the
        // current deque is left as it is.
        int[] backStack = savedState.getIntArray("androidx-nav-fragment:navigator:backStackIds");
        if (backStack != null) {
            this.backStack.clear();
            for (int destId : backStack) {
                this.backStack.add(destId);
            }
        }
    }

    @Nullable
    @Override
    public Bundle onSaveState() {
        Bundle savedState = new Bundle();
        // Example: the deque [10, 20] is saved as int[]{10, 20}, and onRestoreState rebuilds it in
        // that order.
        int[] backStack = new int[this.backStack.size()];
        int index = 0;
        for (int destId : this.backStack) {
            backStack[index++] = destId;
        }
        savedState.putIntArray("androidx-nav-fragment:navigator:backStackIds", backStack);
        return savedState;
    }

    @Override
    public boolean popBackStack() {
        if (backStack.isEmpty()) {
            return false;
        }
        // A fragment transaction after the state has been saved would throw, so the pop is refused
        // and false is returned.
        if (fragmentManager.isStateSaved()) {
            Log.i("MainTabFragmentNavigator",
                    "Ignoring popBackStack() call: FragmentManager has already"
                            + " saved its state");
            return false;
        }
        // The entry name is the deque size, "-", and the last id: for [10, 20] this pops "2-20"
        // together with any entries above it.
        fragmentManager.popBackStack(
                backStack.size() + "-" + backStack.peekLast(),
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
        backStack.removeLast();
        return true;
    }

    @Nullable
    @Override
    public NavDestination navigate(@NonNull Destination destination, @Nullable Bundle args, @Nullable NavOptions navOptions, @Nullable Navigator.Extras navigatorExtras) {
        // Returning null reports that no navigation happened.
        if (fragmentManager.isStateSaved()) {
            Log.i("MainTabFragmentNavigator",
                    "Ignoring navigate() call: FragmentManager has already"
                            + " saved its state");
            return null;
        }
        String className = destination.getClassName();
        // Class names that start with "." are relative to the app package: ".main.HomeFragment"
        // becomes the package name followed by ".main.HomeFragment".
        if (className.charAt(0) == '.') {
            className = context.getPackageName() + className;
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();

        // -1 stands for an animation NavOptions leaves unset; without NavOptions all four are -1
        // and no custom animations are applied.
        int enterAnim = navOptions != null ? navOptions.getEnterAnim() : -1;
        int exitAnim = navOptions != null ? navOptions.getExitAnim() : -1;
        int popEnterAnim = navOptions != null ? navOptions.getPopEnterAnim() : -1;
        int popExitAnim = navOptions != null ? navOptions.getPopExitAnim() : -1;

        if (enterAnim != -1 || exitAnim != -1 || popEnterAnim != -1
                || popExitAnim != -1) {
            // Once any animation is set, the unset ones become 0, which means no animation.
            // Example: setting only enter to R.anim.x gives (x, 0, 0, 0).
            enterAnim = enterAnim != -1 ? enterAnim : 0;
            exitAnim = exitAnim != -1 ? exitAnim : 0;
            popEnterAnim = popEnterAnim != -1 ? popEnterAnim : 0;
            popExitAnim = popExitAnim != -1 ? popExitAnim : 0;
            ft.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        }

        //隐藏现在自身
        Fragment currFragment = fragmentManager.getPrimaryNavigationFragment();
        if (currFragment != null) {
            // Hiding instead of removing keeps the previous destination's view and state for when
            // it is shown again.
            ft.hide(currFragment);
        }

        //标签均为数字的id
        String tag = String.valueOf(destination.getId());
        // The tag is the destination id as text, so coming back to a destination reuses the
        // fragment already added under that tag.
        Fragment frag = fragmentManager.findFragmentByTag(tag);//寻找目标fragment
        if (frag == null) {//找不到，创建一个
            frag = instantiateFragment(context, fragmentManager,
                    className, args);
            // Arguments are set only when the fragment is first created; a reused fragment keeps
            // the arguments it was created with.
            frag.setArguments(args);
            ft.add(containerId, frag, tag);
        }

        //显示目标fragment
        ft.show(frag);

        // Marking the target primary is what lets the next navigate call find it and hide it.
        ft.setPrimaryNavigationFragment(frag);

        // commit is asynchronous, so the transaction runs on a later pass of the main thread, not
        // before navigate returns.
        ft.commit();
        return destination;
    }
}
