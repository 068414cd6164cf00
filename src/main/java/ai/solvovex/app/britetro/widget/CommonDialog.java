/*
 * Shows one of several dialog layouts, chosen by the numeric dialogType given to a constructor,
 * and reports the user's choice through ResultCallback. onCreateView inflates and wires the layout
 * for that type into contentView, then tells viewCreatedListener. onClick turns the pressed button
 * into a result (data, the typed text, or the strings "0" or "1") and dismisses. Most set… methods
 * change the inflated views and do nothing while contentView is null, so they take effect only
 * once onCreateView has run, for example from viewCreatedListener. showMessage is a shortcut for
 * the message-box type 14.
 */
package ai.solvovex.app.britetro.widget;

import ai.solvovex.app.britetro.main.ui.home.Britetro_GatewayListAdapter;
import ai.star.oem.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.britetro.callbacks.AppUtils;
import base.app.common.ui.widget.dialog.FragmentDialog;

import app.util.ActivityStack;

import java.util.List;

public class CommonDialog<T> extends DialogFragment implements View.OnClickListener {
    /**
     * Handed back unchanged by the confirm button for most types; types 2 and 15 read a String
     * here as the starting input text, and type 9 needs a List of gateways.
     */
    public T data;
    /**
     * Picks the layout in onCreateView and the button results in onClick; a value that neither
     * handles produces no view.
     */
    public int dialogType;
    /**
     * Used by the type 2 text watcher to load button colors.
     */
    public Context context;
    public String title;
    /**
     * Applied to the dialog in onCreateView, so it must be set before the dialog is shown.
     */
    public boolean cancelableOnTouchOutside = true;
    /**
     * Null until onCreateView inflates it; findViewOrNull and the setters depend on it.
     */
    public View contentView = null;
    /**
     * Called at the end of onCreateView after all wiring, the first point at which the set…
     * methods reach real views.
     */
    public ViewCreatedListener viewCreatedListener;

    /**
     * The framework builds the dialog again with this when its screen is turned or restored. The
     * other constructors' arguments are not kept, so it comes back without content, and a touch
     * outside or back closes it.
     */
    public CommonDialog() {
    }

    /**
     * The constructors only store arguments; nothing is inflated until the dialog is shown.
     */
    public CommonDialog(String title, T data, int dialogType, Context context, ResultCallback callback) {
        this.data = data;
        this.title = title;
        this.dialogType = dialogType;
        this.context = context;
        this.callback = callback;
    }

    public CommonDialog(String title, int dialogType, Context context, ResultCallback callback) {
        this.title = title;
        this.dialogType = dialogType;
        this.context = context;
        this.callback = callback;
    }
    /**
     * The only constructor that can stop a touch outside from closing the dialog.
     */
    public  CommonDialog(String title, int dialogType, Context context, boolean cancelableOnTouchOutside, ResultCallback callback){
        this.title = title;
        this.dialogType = dialogType;
        this.context = context;
        this.cancelableOnTouchOutside = cancelableOnTouchOutside;
        this.callback = callback;
    }

    /**
     * Without a title, types that copy it into tv_title show it empty, while type 1 keeps the
     * layout's own text.
     */
    public CommonDialog(T data, int dialogType, Context context, ResultCallback callback) {
        this.data = data;
        this.dialogType = dialogType;
        this.context = context;
        this.callback = callback;
    }

    /**
     * When true, the close button also reports "0", as type 6 always does.
     */
    public boolean sendResultOnClose = false;

    /**
     * K is not tied to T: the result is data, a String or a gateway depending on type and button,
     * so receivers cast it.
     */
    public interface ResultCallback<K> {
        void onResult(K result);
    }

    /** Told the gateway picked in the gateway list dialog (type 9); by default the dialog's callback. */
    public interface OnGatewaySelectedListener {
        void onGatewaySelected(Britetro_GatewayListAdapter.GatewayItem gateway);
    }

    /**
     * When invoked, the default forwards the gateway to callback, which must then be non-null.
     */
    public OnGatewaySelectedListener gatewaySelectedListener = gateway -> this.callback.onResult(gateway);

    /**
     * The only constructor taking content and confirmText, which types 13 and 14 display.
     */
    public CommonDialog(String title, String content , String confirmText, int dialogType, Context context, ResultCallback callback) {
        this.content = content;
        this.confirmText = confirmText;
        this.title = title;
        this.dialogType = dialogType;
        this.context = context;
        this.callback = callback;
    }

    public ResultCallback callback;

    public String content;
    public String confirmText;


    public final View findViewOrNull(@IdRes int id) {
        // Returns null both before inflation and when the inflated layout lacks the id, so each
        // setter skips either case.
        return contentView != null ? contentView.findViewById(id) : null;
    }

    public CommonDialog setCloseText(@StringRes int textRes) {
        View view = findViewOrNull(R.id.tv_common_close);
        if (view != null) {
            ((TextView) view).setText(textRes);
        }
        return this;
    }

    public CommonDialog setConfirmText(@StringRes int textRes) {
        View view = findViewOrNull(R.id.tv_common_define);
        if (view != null) {
            ((TextView) view).setText(textRes);
        }
        return this;
    }

    /**
     * The argument goes to setTextColor, so it is a color value such as 0xFF333333, not a resource
     * id.
     */
    public CommonDialog setConfirmTextColor(int textRes) {
        View view = findViewOrNull(R.id.tv_common_define);
        if (view != null) {
            ((TextView) view).setTextColor(textRes);
        }
        return this;
    }

    public CommonDialog setContentText(String text) {
        View view = findViewOrNull(R.id.tvContent);
        // Also makes tvContent visible, undoing type 14's hiding when its content was empty.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            ((TextView) view).setText(text);
        }
        return this;
    }

    public CommonDialog setInputHint(@StringRes int textRes) {
        View view = findViewOrNull(R.id.et_content);
        if (view != null) {
            ((EditText) view).setHint(textRes);
        }
        return this;
    }

    public CommonDialog setInputMaxLength(int maxLength) {
        View view = findViewOrNull(R.id.et_content);
        // Replaces every existing filter with one length filter; e.g. 20 cuts typed or pasted text
        // at 20 characters.
        if (view != null) {
            ((EditText) view).setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        return this;
    }

    public CommonDialog setTitleText(@StringRes int textRes) {
        View view = findViewOrNull(R.id.tv_title);
        if (view != null) {
            ((TextView) view).setText(textRes);
        }
        return this;
    }

    public CommonDialog setTitleString(String textRes) {
        View view = findViewOrNull(R.id.tv_title);
        if (view != null) {
            ((TextView) view).setText(textRes);
        }
        return this;
    }

    public CommonDialog setTitleAppearance(@StyleRes int id) {
        title = title;
        View view = findViewOrNull(R.id.tv_title);
        if (view != null) {
            TextViewCompat.setTextAppearance(((TextView) view), id);
        }
        return this;
    }

    public void setTitleVisibility(int v) {
        // Unlike the other setters this does not check for null, so it needs the view already
        // inflated; hiding also needs tvContent inside a LinearLayout and gives it 20dp margins on
        // the sides and top and 19dp below.
        findViewOrNull(R.id.tv_title).setVisibility(v);
        if (v == View.GONE) {
            TextView textView = (TextView) findViewOrNull(R.id.tvContent);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.setMargins(AppUtils.dpToPx(getContext(), 20), AppUtils.dpToPx(getContext(), 20), AppUtils.dpToPx(getContext(), 20), AppUtils.dpToPx(getContext(), 19));
            textView.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void onClick(View v) {
        // Confirm calls the callback before dismissing; e.g. type 2 with "Kitchen" typed reports
        // "Kitchen" instead of data.
        if (v.getId() == R.id.tv_common_define) {
            Object result = data;
            if (dialogType == 2 || dialogType == 15) {
                EditText editText = contentView.findViewById(R.id.et_content);
                result = editText.getText().toString();
            }
            if (callback != null) {
                callback.onResult(result);
            }
            dismiss();
        } else if (v.getId() == R.id.tv_common_close) {
            dismiss();
            if (dialogType == 6 || sendResultOnClose) {
                if (callback != null) callback.onResult("0");
            }
        }else if (v.getId() == R.id.tv_add_node) {
            dismiss();
            if (callback != null) callback.onResult("0");
        } else if (v.getId() == R.id.tv_immediate_add_node) {
            dismiss();
            if (callback != null) callback.onResult("1");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // FragmentDialog receives this fragment as well as the theme.
        return new FragmentDialog(requireContext(), getTheme(), this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window features must be requested before the window gets its content, which happens only
        // after this method returns the view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(cancelableOnTouchOutside);
        // Type 1: close and confirm, keeping the layout's title text when title is empty.
        if (dialogType == 1) {
            contentView = inflater.inflate(R.layout.dialog_common, container, false);
            if (!TextUtils.isEmpty(title)) {
                ((TextView) contentView.findViewById(R.id.tv_title)).setText(title);
            }
            contentView.findViewById(R.id.tv_common_close).setOnClickListener(this);
            contentView.findViewById(R.id.tv_common_define).setOnClickListener(this);
        } else if (dialogType == 2) {
            contentView = inflater.inflate(R.layout.dialog_edit_scene_name, container, false);
            EditText editText = contentView.findViewById(R.id.et_content);

            ((TextView) contentView.findViewById(R.id.tv_title)).setText(title);
            TextView confirmButton = contentView.findViewById(R.id.tv_common_define);
            if (null != data && data instanceof  String) {
                editText.setText((String)data);
                editText.setSelection(((String) data).length());
            }
            // Runs only on edits, so until the first edit the button keeps the layout's enabled
            // state; clearing the text then disables and greys it.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (TextUtils.isEmpty(s)) {
                        confirmButton.setEnabled(false);
                        confirmButton.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
                    } else {
                        confirmButton.setEnabled(true);
                        confirmButton.setTextColor(context.getResources().getColor(R.color.color_FF333333));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            confirmButton.setOnClickListener(this);
            contentView.findViewById(R.id.tv_common_close).setOnClickListener(this);
        }else if (dialogType == 15) {
            contentView =  inflater.inflate(R.layout.dialog_edit_scene_name, container, false);
            EditText editText = contentView.findViewById(R.id.et_content);

            ((TextView) contentView.findViewById(R.id.tv_title)).setText(title);
            TextView confirmButton = contentView.findViewById(R.id.tv_common_define);
            if (null != data && data instanceof  String) {
                editText.setText((String)data);
                editText.setSelection(((String) data).length());
            }
            confirmButton.setEnabled(true);
            confirmButton.setOnClickListener(this);
            contentView.findViewById(R.id.tv_common_close).setOnClickListener(this);
        } else if (dialogType == 3 || dialogType == 4 || dialogType == 12) {
            contentView = inflater.inflate(R.layout.dialog_common, container, false);
            contentView.findViewById(R.id.tv_common_close).setVisibility(View.GONE);
            contentView.findViewById(R.id.line).setVisibility(View.GONE);
            contentView.findViewById(R.id.tv_common_define).setOnClickListener(this);
            ((TextView) contentView.findViewById(R.id.tv_common_define)).setText(R.string.ok);
            ((TextView) contentView.findViewById(R.id.tv_title)).setText(title);
        } else if (dialogType == 5) {
            // Type 5: delete and cancel; cancel reports nothing unless sendResultOnClose is set.
            contentView = inflater.inflate(R.layout.dialog_common, container, false);
            contentView.findViewById(R.id.tv_common_define).setOnClickListener(this);
            ((TextView) contentView.findViewById(R.id.tv_common_define)).setText(R.string.delete);
            ((TextView) contentView.findViewById(R.id.tv_common_close)).setText(R.string.common_action_cancel);
            ((TextView) contentView.findViewById(R.id.tv_title)).setText(title);
            contentView.findViewById(R.id.tv_common_close).setOnClickListener(this);
        } else if (dialogType == 6) {
            // Type 6: save, and close reports "0".
            contentView = inflater.inflate(R.layout.dialog_common, container, false);
            contentView.findViewById(R.id.tv_common_define).setOnClickListener(this);
            contentView.findViewById(R.id.tv_common_close).setOnClickListener(this);
            ((TextView) contentView.findViewById(R.id.tv_common_define)).setText(R.string.common_action_save);
            ((TextView) contentView.findViewById(R.id.tv_title)).setText(title);
        }else if(dialogType==7){
            // Type 7: a single country_choose button that returns data.
            contentView = inflater.inflate(R.layout.dialog_common, container, false);
            contentView.findViewById(R.id.tv_common_close).setVisibility(View.GONE);
            contentView.findViewById(R.id.line).setVisibility(View.GONE);
            contentView.findViewById(R.id.tv_common_define).setOnClickListener(this);
            ((TextView) contentView.findViewById(R.id.tv_common_define)).setText(R.string.country_choose);
            ((TextView) contentView.findViewById(R.id.tv_title)).setText(title);
        }else if(dialogType == 9){
            // show gateway list
            contentView = inflater.inflate(R.layout.dialog_gateway_list, container, false);
            // Type 9: data is cast to a raw List without a check, so any other type of data throws
            // ClassCastException here; cancel dismisses with no result.
            ListView listView = contentView.findViewById(R.id.list_gateway);
            Britetro_GatewayListAdapter listAdapter = new Britetro_GatewayListAdapter(getContext(), new GatewayClickListener(this));
            listView.setAdapter(listAdapter);
            listAdapter.refreshData((List) data);

            contentView.findViewById(R.id.tv_gateway_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }else if(dialogType == 10){
            // no gateway
            contentView = inflater.inflate(R.layout.dialog_no_gateway, container, false);
            // Type 10: tv_config only dismisses, with no result.
            contentView.findViewById(R.id.tv_config).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }else if(dialogType == 8){
            // add node
            contentView = inflater.inflate(R.layout.dialog_gateway_add_node, container, false);
            // Type 8: three buttons, all handled in onClick.
            contentView.findViewById(R.id.tv_add_node).setOnClickListener(this);
            contentView.findViewById(R.id.tv_common_close).setOnClickListener(this);
            contentView.findViewById(R.id.tv_immediate_add_node).setOnClickListener(this);
        } else if(dialogType == 11){
            // Type 11: close and a done button returning data.
            contentView = inflater.inflate(R.layout.dialog_common, container, false);
            contentView.findViewById(R.id.tv_common_define).setOnClickListener(this);
            contentView.findViewById(R.id.tv_common_close).setOnClickListener(this);
            ((TextView) contentView.findViewById(R.id.tv_common_define)).setText(R.string.common_action_done);
            ((TextView) contentView.findViewById(R.id.tv_title)).setText(title);
        } else if(dialogType == 13){
            // Type 13: content in dark text, with the confirm text falling back to
            // common_action_done when confirmText is empty.
            contentView = inflater.inflate(R.layout.dialog_common, container, false);
            contentView.findViewById(R.id.tv_common_define).setOnClickListener(this);
            contentView.findViewById(R.id.tv_common_close).setOnClickListener(this);
            if (TextUtils.isEmpty(confirmText)) {
                ((TextView) contentView.findViewById(R.id.tv_common_define)).setText(R.string.common_action_done);
            } else {
                ((TextView) contentView.findViewById(R.id.tv_common_define)).setText(confirmText);
            }
            ((TextView) contentView.findViewById(R.id.tvContent)).setText(content);
            ((TextView) contentView.findViewById(R.id.tvContent)).setTextColor(getResources().getColor(R.color.color_FF333333));
            ((TextView) contentView.findViewById(R.id.tv_title)).setText(title);
        }else if(dialogType == 14){
            // Type 14: title and content are each hidden when empty; with content alone, a 16dp
            // top margin keeps it off the dialog's top edge.
            contentView = inflater.inflate(R.layout.dialog_common, container, false);
            contentView.findViewById(R.id.tv_common_close).setVisibility(View.GONE);
            contentView.findViewById(R.id.line).setVisibility(View.GONE);
            contentView.findViewById(R.id.tv_common_define).setOnClickListener(this);
            ((TextView) contentView.findViewById(R.id.tv_common_define)).setText(TextUtils.isEmpty(confirmText)? getString(R.string.common_action_done):confirmText);
            if (!TextUtils.isEmpty(title)) {
                contentView.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
                ((TextView) contentView.findViewById(R.id.tv_title)).setText(title);
            } else {
                contentView.findViewById(R.id.tv_title).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(content)) {
                contentView.findViewById(R.id.tvContent).setVisibility(View.VISIBLE);
                ((TextView) contentView.findViewById(R.id.tvContent)).setText(content);
            } else {
                contentView.findViewById(R.id.tvContent).setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.findViewById(R.id.tvContent).getLayoutParams();
                lp.topMargin = ActivityStack.dpToPx(16);
                contentView.findViewById(R.id.tvContent).setLayoutParams(lp);
            }
        }

        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Lets back close the dialog; closing by outside touch stays as set from
        // cancelableOnTouchOutside.
        setCancelable(true);
        // Runs even when contentView is null for a type that is not handled.
        if (viewCreatedListener != null) viewCreatedListener.onViewCreated();
        return contentView;
    }

    /**
     * Builds type 14 with a non-empty confirm text, so the button always reads done, while an
     * empty title or content is hidden. show commits asynchronously, so setters called right after
     * this returns find no view yet and have no effect; use viewCreatedListener instead.
     */
    public static CommonDialog<?> showMessage(@NonNull FragmentActivity activityContext, String title, String content, CommonDialog.ResultCallback<?> callback) {
        CommonDialog<?> dialog = new CommonDialog<>(title, content, activityContext.getString(R.string.common_action_done), 14, activityContext, callback);
        dialog.show(activityContext.getSupportFragmentManager(), "messageBox");
        return dialog;
    }

    /**
     * Fired each time onCreateView runs, after the layout is wired.
     */
    public interface ViewCreatedListener {
        void onViewCreated();
    }

}
