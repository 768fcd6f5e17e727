package com.soldalix.jcweather.mvp;

import io.reactivex.disposables.Disposable;

/**
 * Presenter lifecycle: start, stop, and collect Rx Disposables for unSubscribe.
 */
public interface BasePresenter {
    void subscribe();
    void unSubscribe();
    void addDisposable(Disposable d);
}
