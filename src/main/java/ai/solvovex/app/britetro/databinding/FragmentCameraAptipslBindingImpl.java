/*
 * Concrete binding for fragment_camera_aptipsl. It finds the nine views, passes them to the parent
 * constructor and keeps one dirty flag, which is set on creation and cleared when bindings run. No
 * view takes a bound value, so executeBindings only resets the flag.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCameraAptipslBindingImpl extends FragmentCameraAptipslBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root
   * scroll view, so the slots listed here run from 1 to 8.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.mode_content, 1);
    sViewsWithIds.put(android.R.id.title, 2);
    sViewsWithIds.put(R.id.guide_content, 3);
    sViewsWithIds.put(R.id.icon, 4);
    sViewsWithIds.put(R.id.tv_camera_name, 5);
    sViewsWithIds.put(R.id.space, 6);
    sViewsWithIds.put(R.id.checkbox_text, 7);
    sViewsWithIds.put(R.id.next_button, 8);
  }

  /**
   * Starts at -1L, with every bit set, so the binding counts as pending even before invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentCameraAptipslBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree and returns 9 entries, one for each slot from 0 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentCameraAptipslBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero local fields because nothing here is observed. Each slot is cast to the type the
    // parent declares, so a view whose type no longer matches throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.Button) bindings[8]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the root's tag after mapping, then setRootTag stores this binding on the root.
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit this binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value, including the initial -1L, counts as pending until executeBindings
        // clears it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears the flag under the same lock that invalidateAll and hasPendingBindings use.
      mDirtyFlags = 0;
    }
  }
}
