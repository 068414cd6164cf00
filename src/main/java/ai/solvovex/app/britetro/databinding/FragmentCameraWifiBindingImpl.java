/*
 * Concrete binding for fragment_camera_wifi. It maps thirteen view slots, implements the three
 * setters and keeps a bit mask of dirty flags that decides which views executeBindings refreshes.
 * Each setter stores its value, sets its own bit, notifies listeners with the same number that
 * setVariable accepts, and asks for a rebind. invalidateAll sets a bit that every refresh test
 * includes. executeBindings copies and clears the mask under the lock, then updates only the views
 * whose bits are set.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCameraWifiBindingImpl extends FragmentCameraWifiBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Puts the views found by id into slots 4 to 12. Slots 1 to 3 hold wifiInput, wifiPasswordEdit
    // and nextButton, whose layout tags the constructor clears.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.mode_content, 4);
    sViewsWithIds.put(android.R.id.title, 5);
    sViewsWithIds.put(android.R.id.summary, 6);
    sViewsWithIds.put(android.R.id.text1, 7);
    sViewsWithIds.put(R.id.guideline, 8);
    sViewsWithIds.put(R.id.wifi_icon, 9);
    sViewsWithIds.put(R.id.guideline1, 10);
    sViewsWithIds.put(R.id.wifi_password_icon, 11);
    sViewsWithIds.put(R.id.space, 12);
  }

  /**
   * Bit layout: 0x1 is the password, 0x2 the name, 0x4 the next-enabled value and 0x8 a full
   * refresh. The starting value -1L sets all of them.
   */
  private long mDirtyFlags = -1L;

  public FragmentCameraWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root at 0 plus slots 1 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentCameraWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.Button) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        , (android.view.View) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (ai.solvovex.app.akeetabone.widget.CustomIconEditText) bindings[1]
        , (ai.solvovex.app.akeetabone.widget.PasswordEditText) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        );
    // These views carry tags used during mapping, and the tags are cleared once the slots are
    // filled.
    this.nextButton.setTag(null);
    this.scrollView.setTag(null);
    this.wifiInput.setTag(null);
    this.wifiPasswordEdit.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of every mask in executeBindings, so a full invalidation refreshes all three
        // views even if no setter has run.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These numbers match the ones each setter passes to notifyPropertyChanged. A value of the
    // wrong type throws ClassCastException, and an unknown id returns false without changing
    // anything.
    if (26 == variableId) {
      setWifiPassword((java.lang.String) variable);
    }
    else if (25 == variableId) {
      setWifiName((java.lang.String) variable);
    }
    else if (13 == variableId) {
      setNextBtnEnable((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNextBtnEnable(@Nullable Boolean NextBtnEnable) {
    // The value is stored before bit 0x4 is set, so the next pass reads the new value.
    this.mNextBtnEnable = NextBtnEnable;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Listeners registered for this property number are told before the views change on the
    // rebind.
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setWifiName(@Nullable String WifiName) {
    this.mWifiName = WifiName;
    synchronized(this) {
      // Bit 0x2 selects the update of wifiInput's text.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public void setWifiPassword(@Nullable String WifiPassword) {
    this.mWifiPassword = WifiPassword;
    synchronized(this) {
      // Bit 0x1 selects the update of wifiPasswordEdit's text.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    java.lang.String wifiPassword = null;
    java.lang.String wifiName = null;
    java.lang.Boolean nextBtnEnable = null;
    boolean androidBooleanNextBtnEnable = false;
    synchronized(this) {
      // The mask is read and cleared in one locked step, so a setter that runs after this point
      // sets its bit again and gets a pass of its own.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    wifiPassword = mWifiPassword;
    wifiName = mWifiName;
    nextBtnEnable = mNextBtnEnable;

    // 0xc is 0x4 together with 0x8. For example, after only setWifiName the mask is 0x2, 0x2 & 0xc
    // is 0, and the button is left alone.
    if ((dirtyFlags & 0xcL) != 0) {
      // safeUnbox turns a null Boolean into false, so the button stays disabled until a value is
      // set.
      androidBooleanNextBtnEnable = androidx.databinding.ViewDataBinding.safeUnbox(nextBtnEnable);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.nextButton.setEnabled(androidBooleanNextBtnEnable);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // 0xa is the name bit together with the full-refresh bit, so with a mask of 0x2 this is the
      // only update that runs.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wifiInput, wifiName);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // 0x9 is the password bit together with the full-refresh bit.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wifiPasswordEdit, wifiPassword);
    }
  }
}
