/*
 * Checks a fixed list of data-binding layouts under a bare Application: each one is inflated,
 * wrapped in its generated binding implementation, and every final View field the binding declares
 * must be filled in. A second test sets one bound variable and checks that the layout's expression
 * drives a view's visibility. The bind helper builds a binding by inflating the layout without a
 * parent and then calling the implementation's (DataBindingComponent, View) constructor.
 */
package ai.solvovex.app.britetro.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import ai.star.oem.R;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Each layout inflates into its binding with every view the screens read, of the type they read
 * it as, and the binding's values reach their views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    /**
     * Each row is {layout id, binding implementation class}; the test casts entry[0] to Integer
     * and entry[1] to Class, so every row must keep that order.
     */
    public static final Object[][] LAYOUTS = {
            {R.layout.activity_guide, ActivityGuideBindingImpl.class},
            {R.layout.fragment_guide, FragmentGuideBindingImpl.class},
            {R.layout.fragment_register_input_account, FragmentRegisterInputAccountBindingImpl.class},
            {R.layout.fragment_forgetpwd_input_account, FragmentForgetpwdInputAccountBindingImpl.class},
            {R.layout.fragment_forgetpwd_input_code, FragmentForgetpwdInputCodeBindingImpl.class},
            {R.layout.fragment_forgetpwd_modify_password, FragmentForgetpwdModifyPasswordBindingImpl.class},
            {R.layout.fragment_forgetpwd_verify_account, FragmentForgetpwdVerifyAccountBindingImpl.class},
            {R.layout.fragment_family_verify_type, FragmentFamilyVerifyTypeBindingImpl.class},
            {R.layout.fragment_family_input_code, FragmentFamilyInputCodeBindingImpl.class},
            {R.layout.fragment_britetro_mesh_group, FragmentBritetroMeshGroupBindingImpl.class},
            {R.layout.fragment_intelligent, FragmentIntelligentBindingImpl.class},
            {R.layout.fragment_home_rooms, FragmentHomeRoomsBindingImpl.class},
            {R.layout.dialog_delete_device_tips, DialogDeleteDeviceTipsBindingImpl.class},
            {R.layout.layout_privacy_content, LayoutPrivacyContentBindingImpl.class},
            {R.layout.layout_welcome_dialog, LayoutWelcomeDialogBindingImpl.class},
    };

    public static ViewDataBinding bind(Activity activity, int layout, Class<?> impl) throws Exception {
        // Inflated without a parent, so the root is the layout's own top view.
        View root = LayoutInflater.from(activity).inflate(layout, null, false);
        // Calls the generated constructor directly with a null component, instead of going through
        // DataBindingUtil.
        return (ViewDataBinding) impl.getConstructor(DataBindingComponent.class, View.class)
                .newInstance(null, root);
    }

    @Test
    public void everyLayoutGivesItsBindingTheViewsTheScreensRead() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AppTheme is set on the activity before any layout is inflated.
        activity.setTheme(R.style.AppTheme);
        for (Object[] entry : LAYOUTS) {
            Class<?> impl = (Class<?>) entry[1];
            ViewDataBinding binding = bind(activity, (Integer) entry[0], impl);
            // The generated constructor tags the root with its binding; the same instance must
            // come back from that tag.
            assertSame(binding, binding.getRoot().getTag(androidx.databinding.library.R.id.dataBinding));
            // The view fields are declared on the abstract binding class that the implementation
            // extends, so they are read from the superclass; only final, View-typed fields are
            // checked.
            for (Field field : impl.getSuperclass().getDeclaredFields()) {
                if (Modifier.isFinal(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    Object view = field.get(binding);
                    // A null view fails with "ImplName.fieldName", naming which layout lacks which
                    // view.
                    assertNotNull(impl.getSimpleName() + "." + field.getName(), view);
                }
            }
        }
    }

    @Test
    public void boundEmptyFlagShowsTheNoDataView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FragmentBritetroMeshGroupBinding binding = (FragmentBritetroMeshGroupBinding)
                bind(activity, R.layout.fragment_britetro_mesh_group, FragmentBritetroMeshGroupBindingImpl.class);
        // Setting a variable only schedules the rebind; executePendingBindings applies it now, so
        // the visibility can be read straight after.
        binding.setDataIsEmpty(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.llNoData.getVisibility());
        // Turning the flag back off checks the other branch: the no-data view goes to GONE, not
        // INVISIBLE.
        binding.setDataIsEmpty(false);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.llNoData.getVisibility());
    }
}
