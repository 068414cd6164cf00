/*
 * Declares the view fields for the activity_choose_country layout and the static entry points that
 * return a binding for it. Each overload without a component argument fills in DataBindingUtil's
 * default component and forwards to an overload marked @Deprecated. That overload passes the
 * layout id to ViewDataBinding, which builds the matching implementation class. The four fields
 * are final and set once in the constructor, so they keep referring to the views found when the
 * binding was built.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.view.SlideBar;
import ai.solvovex.app.britetro.widget.ExToolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of activity_choose_country.
 */
public abstract class ActivityChooseCountryBinding extends ViewDataBinding {
  @NonNull
  public final EditText chooseCountryEt;

  @NonNull
  public final RecyclerView rlCountryList;

  @NonNull
  public final SlideBar slidebar;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Subclasses pass the views already resolved from the layout. _localFieldCount is how many
   * observable fields the subclass tracks; the shown implementation passes 0.
   */
  public ActivityChooseCountryBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText chooseCountryEt, RecyclerView rlCountryList, SlideBar slidebar, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseCountryEt = chooseCountryEt;
    this.rlCountryList = rlCountryList;
    this.slidebar = slidebar;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps root and attachToRoot as given. Only the component argument is filled in here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the two-argument overload inflates with a null root and attachToRoot
    // false. The caller must add the returned root view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChooseCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which layout is inflated. The result is cast to this type through the
    // type parameter on inflateInternal.
    return ViewDataBinding.<ActivityChooseCountryBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_choose_country, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseCountryBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_choose_country, null, false, component);
  }

  @Deprecated
  public static ActivityChooseCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by layout id, so the view passed in must be the root of an
    // activity_choose_country layout.
    return (ActivityChooseCountryBinding)bind(component, view, ai.star.oem.R.layout.activity_choose_country);
  }
}
