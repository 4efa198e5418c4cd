/*
 * Fetches a certificate record by number through the certificate API, running the call on the io
 * scheduler and delivering the result to the attached view on the main thread. Success goes to
 * setCertificateData and failure to showError with the Throwable's text. Nothing is delivered
 * while no view is attached.
 */
package com.velbelix.gjyunyingw.module.scaner;

import com.velbelix.gjyunyingw.model.CertificateBean;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CertificatePresenter implements CertificateContract.ICertificatePresenter {
    /**
     * Null before attachView and after detachView; the callbacks skip delivery then.
     */
    private CertificateContract.ICertificateView view;

    @Override
    public void attachView(CertificateContract.ICertificateView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void getCertificateData(String certificate_no) {
        // Uses getCertificateAPI, a different service from the one the register and scan
        // presenters call.
        RetrofitHelper.getCertificateAPI().getCertificateData(certificate_no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CertificateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CertificateBean certificateBean) {
                        if (view != null) {
                            view.setCertificateData(certificateBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
