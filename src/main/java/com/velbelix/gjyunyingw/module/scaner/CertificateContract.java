/*
 * Pairs the certificate view, which receives a loaded certificate record, with the presenter that
 * fetches one by certificate number; both extend the shared base view and presenter types.
 */
package com.velbelix.gjyunyingw.module.scaner;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.CertificateBean;

public interface CertificateContract {
    interface ICertificateView extends BaseView {
        void setCertificateData(CertificateBean certificateBean);
    }
    interface ICertificatePresenter extends BasePresenter<ICertificateView> {
        void getCertificateData(String certificate_no);
    }
}
