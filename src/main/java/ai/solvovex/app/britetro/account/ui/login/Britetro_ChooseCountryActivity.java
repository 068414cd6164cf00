/*
 * Country picker: a sectioned list with letter headers, thin dividers, a letter slide bar and a
 * search box. initData loads the full list with an empty query through CountryResultRelay. Typed
 * text is pushed into the repository's searchSubject, which the view model debounces and searches.
 * Results reach the countries LiveData, and CountryListObserver applies them to this screen. A
 * phone code saved in the instance state is passed to the adapter so that country can be marked as
 * selected.
 */
package ai.solvovex.app.britetro.account.ui.login;

import ai.solvovex.app.britetro.databinding.ActivityChooseCountryBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.britetro.login.listener.CountryItemClickListener;
import app.britetro.login.listener.CountryListObserver;
import app.britetro.login.listener.CountryResultRelay;
import app.britetro.login.listener.SlideBarListener;

import app.util.ActivityStack;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class Britetro_ChooseCountryActivity
        extends BoneImmersiveMvvmActivity<Britetro_ChooseCountryViewModel, ActivityChooseCountryBinding>
        implements View.OnClickListener {

    public static final int defaultIndex = 0;
    /**
     * Set only from saved instance state; otherwise null, so no row is marked.
     */
    public String phoneCode;

    public LinearLayoutManager layoutManager;
    public Britetro_ChooseCountryAdapter countryAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_country;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));

        if (savedInstanceState != null) {
            phoneCode = savedInstanceState.getString("phoneCode", null);
        }

        // This constructor takes the body layout first and the header layout second; the adapter
        // passes them to its superclass in the other order.
        countryAdapter =
                new Britetro_ChooseCountryAdapter(
                        R.layout.choose_country_item_bean_body,
                        R.layout.choose_country_item_bean_head,
                        null
                );

        binding.rlCountryList.addItemDecoration(new RecyclerView.ItemDecoration() {

            private Paint dividerPaint;
            // Written in getItemOffsets and read in onDraw; it stays 0 until some row has been
            // given an offset.
            private int dividerHeight;

            {
                dividerPaint = new Paint();
                dividerPaint.setAntiAlias(true);
                dividerPaint.setColor(Color.parseColor("#D9D9D9"));
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // The first row has no divider above it.
                if (position == 0) {
                    return;
                }
                // view type 1 is a section header; no divider next to headers
                if (parent.getAdapter().getItemViewType(position) == 1) {
                    return;
                }
                // The row right after a header gets no divider either, so headers are never next
                // to a line.
                if (parent.getAdapter().getItemViewType(position - 1) == 1) {
                    return;
                }
                // Reserves a 0.5dp gap above the row; onDraw paints the line into that gap.
                outRect.top = dividerHeight = ActivityStack.dpToPx(0.5f);
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    // Skipping position 0 keeps curPos - 1 from going below 0 at the top of
                    // the list.
                    View child = parent.getChildAt(i);
                    int curPos = parent.getChildAdapterPosition(child);
                    // Also skips RecyclerView.NO_POSITION (-1), which a child being removed can
                    // report.
                    if (curPos <= 0) continue;
                    // Uses the same header rules as getItemOffsets, so lines are drawn only into
                    // gaps that were reserved.
                    if (parent.getAdapter().getItemViewType(curPos) != 1
                            && parent.getAdapter().getItemViewType(curPos - 1) != 1
                    ) {
                        // If 15dp converts to 45px, a child spanning 0..1080 gets a line from 45
                        // to 1125. It fills the dividerHeight strip just above the child's top.
                        c.drawRect(
                                child.getLeft() + ActivityStack.dpToPx(15f),
                                child.getTop() - dividerHeight,
                                child.getRight() + ActivityStack.dpToPx(15f),
                                child.getTop(),
                                dividerPaint
                        );
                    }
                }
            }
        });

        layoutManager = new LinearLayoutManager(this);
        binding.rlCountryList.setLayoutManager(layoutManager);
        binding.rlCountryList.setAdapter(countryAdapter);
        // Set after setAdapter, and the notify call rebinds rows so they compare against this
        // code.
        countryAdapter.selectedCode = phoneCode;
        countryAdapter.notifyDataSetChanged();
        binding.slidebar.setOnTouchLetterChangeListenner(new SlideBarListener(this));

        Britetro_ChooseCountryViewModel countryViewModel = viewModel;
        // An empty query loads the whole list. The disposable goes into the view model's
        // disposables, alongside the search subscription.
        Disposable disposable = countryViewModel.countryRepository.searchCountries("")
                .subscribe(new CountryResultRelay(countryViewModel));
        countryViewModel.disposables.add(disposable);
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        viewModel.countries.observe(this, new CountryListObserver(this));

        binding.chooseCountryEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String keywords = charSequence.toString();
                PublishSubject<String> searchSubject = viewModel.countryRepository.searchSubject;
                if (searchSubject != null) {
                    // searchSubject is created in the view model's constructor, but it is
                    // null-checked here before each keystroke is emitted.
                    searchSubject.onNext(keywords);
                }
                // The letter slide bar shows only while the search box is empty, that is, when the
                // full list is showing.
                binding.slidebar.setVisibility(TextUtils.isEmpty(charSequence) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        countryAdapter.setOnItemClickListener(new CountryItemClickListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }
}
