package com.component.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.component.common.utils.YouthStatusBarUtils;

import cn.callerio.news.R;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's fragments: its activity as {@code mAct}, a CompositeDisposable cleared with
 * the fragment, the status bar colour, and {@link #onRegisterEvent()} once the view exists.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mAct;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mAct = requireActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStatusBar();
        onRegisterEvent();
    }

    /** Subscribes to the events the fragment listens to, bound to its lifecycle. */
    public void onRegisterEvent() {
    }

    /** The status bar colour resource of this page. */
    public int statusBarColor() {
        return R.color.white;
    }

    public void initStatusBar() {
        YouthStatusBarUtils.setStatusBar(this, statusBarColor(), true, false);
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public boolean isActFinish() {
        return mAct == null || mAct.isFinishing() || mAct.isDestroyed();
    }

    /** Closes the hosting activity. */
    public void finish() {
        if (mAct != null) {
            mAct.finish();
        }
    }

    @Override
    public void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
