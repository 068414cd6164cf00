/*
 * Sends a nickname change. It trims the text field and, if anything is left, shows a loading
 * dialog and subscribes to the repository call; ModifyNickStateConsumer carries that call's states
 * to the view model's live data. An empty name shows a toast prompt instead and sends nothing.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_ModifyNickActivity;
import ai.solvovex.app.britetro.me.Britetro_ModifyNickViewModel;
import ai.solvovex.app.britetro.utils.ToastUtil;

import android.text.TextUtils;
import android.view.View;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

public final class ModifyNickSaveClickListener implements View.OnClickListener {
    public final Britetro_ModifyNickActivity activity;

    public ModifyNickSaveClickListener(Britetro_ModifyNickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Trimming makes a name made only of spaces count as empty.
        String newName = activity.binding.userNick.getText().toString().trim();
        if (!TextUtils.isEmpty(newName)) {
            activity.showLoadingDialog(true);
            Britetro_ModifyNickViewModel viewModel = activity.viewModel;
            Disposable disposable = viewModel.repository.modifyNick(newName)
                    .subscribe(new ModifyNickStateConsumer(viewModel), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            // Kept in the view model's disposables so the subscription is tied to the view model.
            viewModel.disposables.add(disposable);
        } else {
            ToastUtil.showCustomToast("请输入有效的昵称", 0);
        }
    }
}
